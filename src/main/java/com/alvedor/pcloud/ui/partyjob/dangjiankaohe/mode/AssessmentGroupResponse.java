/*
 * Holds a count and a list of GroupData rows, each describing one group with its own id and name
 * plus linked company, leader and manager fields, all as Strings with getters only.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 党建考核--片区（组）列表
 */
public class AssessmentGroupResponse extends HttpResponse {

    private int count;
    private List<GroupData> list;

    public int getCount() {
        return count;
    }

    public List<GroupData> getList() {
        return list;
    }

    public static class GroupData implements Serializable {

        private String id;
        private String name;
        private String company_id;
        /**
         * companys sits beside company_id as a separate String; splitting either into several
         * values is left to the reader.
         */
        private String companys;
        private String leader_id;
        private String leader_name;
        /**
         * manager_id, managers_name and managers_mobile are separate Strings with no link enforced
         * between them here.
         */
        private String manager_id;
        private String managers_name;
        private String managers_mobile;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompanys() {
            return companys;
        }

        public String getLeader_id() {
            return leader_id;
        }

        public String getLeader_name() {
            return leader_name;
        }

        public String getManager_id() {
            return manager_id;
        }

        public String getManagers_name() {
            return managers_name;
        }

        public String getManagers_mobile() {
            return managers_mobile;
        }
    }
}
