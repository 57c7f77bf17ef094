/*
 * Parses a permission-approval list: a count plus approvals, each naming the applicant. The
 * applicant's company and department share one {id, name} type.
 */
package com.alvedor.pcloud.ui.mine.permissions.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 权限审批列表
 */
public class PermissionsApprovalResponse extends HttpResponse {

    private int count;
    private List<PermissionsApproval> list;

    public int getCount() { return count; }

    public List<PermissionsApproval> getList() { return list; }

    public static class PermissionsApproval {
        private String id;
        /**
         * The verification status stays as the raw server string, and nothing here converts it.
         */
        private String verify_status;
        private ManagerData manager;   //申请人

        public String getId() { return id; }

        public String getVerify_status() { return verify_status; }

        public ManagerData getManager() { return manager; }
    }

    public static class ManagerData {
        private String name;
        /**
         * Company and department reuse CompanyData, so each exposes only its name.
         */
        private CompanyData company;
        private CompanyData department;

        public String getName() { return name; }

        public CompanyData getCompany() { return company; }

        public CompanyData getDepartment() { return department; }
    }

    /** 单位或部门：{id, name} */
    public static class CompanyData {
        private String id;
        private String name;

        public String getName() { return name; }
    }
}
