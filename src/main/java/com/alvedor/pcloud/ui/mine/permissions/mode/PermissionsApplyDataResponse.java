/*
 * Holds the data of a permission application under approval: one DetailData record with the
 * application's ids, status and refusal text, plus menu_list, which groups PermissionItem lists
 * under string keys. Every field is a plain field read and written through getters and setters
 * with no checks, so any of them may be null until set.
 */
package com.alvedor.pcloud.ui.mine.permissions.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * desc：权限申请 审批数据
 */
public class PermissionsApplyDataResponse extends HttpResponse {

    private DetailData data;
    /**
     * A LinkedHashMap keeps its keys in insertion order, so code that iterates menu_list sees the
     * groups in the order they were put in.
     */
    private LinkedHashMap<String, List<PermissionItem>> menu_list;

    public DetailData getData() {
        return data;
    }

    public void setData(DetailData data) {
        this.data = data;
    }

    public LinkedHashMap<String, List<PermissionItem>> getMenu_list() {
        return menu_list;
    }

    public void setMenu_list(LinkedHashMap<String, List<PermissionItem>> lis) {
        this.menu_list = lis;
    }

    /**
     * A non-static inner class, so creating one outside this class needs an enclosing
     * PermissionsApplyDataResponse instance.
     */
    public class DetailData {

        private String id;

        private String manager_id;

        private String verify_id;

        private String verify_status;

        private String refuse_text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getVerify_id() {
            return verify_id;
        }

        public void setVerify_id(String verify_id) {
            this.verify_id = verify_id;
        }

        public String getVerify_status() {
            return verify_status;
        }

        public void setVerify_status(String verify_status) {
            this.verify_status = verify_status;
        }

        public String getRefuse_text() {
            return refuse_text;
        }

        public void setRefuse_text(String refuse_text) {
            this.refuse_text = refuse_text;
        }
    }
}
