/*
 * Response bean for departments and their people: Gson fills the nested list object, and its
 * department array is decoded straight into the adapter's group rows.
 */
package com.alvedor.pcloud.component.net.bean.chat;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.ui.adapter.SelectFriendsDepartmentsAndUsersAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 部门及其人员：{"list":{"department":[{id, name, managers:[...]}]}}
 */
public class DepartmentsAndUsersBean extends HttpResponse {

    private static final long serialVersionUID = 1L;

    private ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Items decode as the adapter's SelectGroupBean, not as DepartmentBean below, so the field
         * names of that adapter class decide what is read from each department entry.
         */
        private List<SelectFriendsDepartmentsAndUsersAdapter.SelectGroupBean> department;

        public List<SelectFriendsDepartmentsAndUsersAdapter.SelectGroupBean> getDepartment() { return department; }
    }

    public static class DepartmentBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;
        /**
         * Each manager decodes as a full UserInfoBean.
         */
        private List<UserInfoBean> managers;

        public String getId() { return id; }
        public String getName() { return name; }
        public List<UserInfoBean> getManagers() { return managers; }
    }
}
