/*
 * Carries one repair request's details: the shared response fields come from HttpResponse and the
 * record sits in data. RepairData implements Serializable and has getters only, so values arrive
 * only when the response is filled.
 */
package com.alvedor.pcloud.ui.work.faultrepair.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;

/**
 * 维修申请详情
 */
public class RepairDetailBean extends HttpResponse {

    private RepairData data;

    public RepairData getData() { return data; }

    /**
     * Field names keep the response's snake_case spelling; the class has no setters, so renaming a
     * field changes which value it receives.
     */
    public static class RepairData implements Serializable {
        private String name;
        private String creator_name;
        private String department_name;
        private String repairman_id;
        private String repairman_name;
        private String reason;
        private String result;
        private String status;      //wait accept

        public String getName() { return name; }
        public String getCreator_name() { return creator_name; }
        public String getDepartment_name() { return department_name; }
        public String getRepairman_id() { return repairman_id; }
        public String getRepairman_name() { return repairman_name; }
        public String getReason() { return reason; }
        public String getResult() { return result; }
        public String getStatus() { return status; }
    }
}
