/*
 * Holds one page of the message submission list read from the server reply. count is the total
 * across pages, and list holds the rows for this page, each a flat set of string fields read only
 * through getters.
 */
package com.alvedor.pcloud.ui.work.messagesubmission.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 信息报送发件箱、收件箱、审批列表：{"count": N, "list": [...]}
 */
public class MessageSubmissionListResponse extends HttpResponse {

    private int count;
    private List<MessageSubmissionData> list;

    public int getCount() {
        return count;
    }

    public List<MessageSubmissionData> getList() {
        return list;
    }

    public static class MessageSubmissionData {
        private String id;
        private String title;
        private String manager;
        private String company;
        /**
         * Kept as the raw string the server sends; it is not mapped to an enum here.
         */
        private String verify_status;
        private String created;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getManager() {
            return manager;
        }

        public String getCompany() {
            return company;
        }

        public String getVerify_status() {
            return verify_status;
        }

        public String getCreated() {
            return created;
        }
    }
}
