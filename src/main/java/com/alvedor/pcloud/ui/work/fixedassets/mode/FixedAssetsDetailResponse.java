/*
 * Carries one fixed asset's details and is reused for scrap details, so some fields are filled in
 * only one of those cases. The name field manger and the reviewer field manager differ by one
 * letter, and manager_id changes meaning between the two cases. FixedAssetsDetai is Serializable
 * and read-only.
 */
package com.alvedor.pcloud.ui.work.fixedassets.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;

/**
 * 固定资产详情 / 报废详情
 */
public class FixedAssetsDetailResponse extends HttpResponse {

    private FixedAssetsDetai data;

    public FixedAssetsDetai getData() { return data; }

    public static class FixedAssetsDetai implements Serializable {
        private String number;
        private String name;
        private String type;
        private String type_name;
        private String department_id;
        private String department;
        private String manger;          //使用人
        private String manager_id;      //资产：使用人id；报废：审核人id
        private String manager;         //审核人
        private String collar_time;
        private String uprice;
        private String mark;
        private String status;          //wait accept refuse
        private String reason;          //驳回理由

        public String getNumber() { return number; }
        public String getName() { return name; }
        public String getType() { return type; }
        public String getType_name() { return type_name; }
        public String getDepartment_id() { return department_id; }
        public String getDepartment() { return department; }
        /**
         * getManger returns the user's name and getManager the reviewer's; pick between them with
         * care.
         */
        public String getManger() { return manger; }
        public String getManager_id() { return manager_id; }
        public String getManager() { return manager; }
        public String getCollar_time() { return collar_time; }
        public String getUprice() { return uprice; }
        public String getMark() { return mark; }
        public String getStatus() { return status; }
        public String getReason() { return reason; }
    }
}
