/*
 * Review list decoded by Gson; the same Bean holds rows from both review lists, so any field that
 * one list does not send stays null.
 */
package com.alvedor.pcloud.component.net.bean.usermanager;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 用户管理：注册审核列表 / 资料修改审核列表
 */
public class UserRegisterShenHeBean extends HttpResponse {

    private List<Bean> list;

    public List<Bean> getList() { return list; }

    /**
     * Rows have getters only, so nothing outside the class changes them after decoding.
     */
    public static class Bean {
        private String id;
        private String manager_id;      //资料修改审核：提交修改的用户
        private String name;
        private String company_name;
        private String department_name;
        private String manager_role;
        /**
         * created stays an unparsed string.
         */
        private String created;
        private String enabled;         //注册审核：y 通过，n 未通过，其余待审核
        private String status;          //资料修改审核：accept / refuse，其余待审核

        public String getId() { return id; }

        public String getManager_id() { return manager_id; }

        public String getName() { return name; }

        public String getCompany_name() { return company_name; }

        public String getDepartment_name() { return department_name; }

        public String getManager_role() { return manager_role; }

        public String getCreated() { return created; }

        public String getEnabled() { return enabled; }

        public String getStatus() { return status; }
    }
}
