/*
 * Holds one child permission's id, readable only through its getter.
 */
package com.alvedor.pcloud.ui.login.mode;

/**
 * 模块下的一项权限
 */
public class PermissionItemChilds {

    private String id;

    public String getId() { return id; }
}
