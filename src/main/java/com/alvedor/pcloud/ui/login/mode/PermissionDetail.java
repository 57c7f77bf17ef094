/*
 * Holds a list of PermissionItem entries behind a plain getter and setter, stored exactly as
 * given.
 */
package com.alvedor.pcloud.ui.login.mode;

import java.util.List;

public class PermissionDetail {

    private List<PermissionItem> list;

    public List<PermissionItem> getList() {
        return list;
    }

    public void setList(List<PermissionItem> list) {
        this.list = list;
    }
}
