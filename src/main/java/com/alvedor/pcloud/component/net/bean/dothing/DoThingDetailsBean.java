/*
 * Detail response for one task; all of its fields sit in a nested object that Gson fills from the
 * data key.
 */
package com.alvedor.pcloud.component.net.bean.dothing;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 办事详情
 */
public class DoThingDetailsBean extends HttpResponse {

    /**
     * Null if the data key is absent, so callers must check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String creator_id;
        private String person_name;
        private String work_type_name;
        /**
         * Start and end times stay as the server's strings, and nothing here parses them.
         */
        private String start_time;
        private String end_time;
        /**
         * wait / accept / refuse
         */
        @SerializedName("status")
        private String statusX;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getPerson_name() {
            return person_name;
        }

        public String getWork_type_name() {
            return work_type_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        /**
         * Returns the value Gson read from the JSON key status, which is the task's own state and
         * is kept apart from the outer response's status.
         */
        public String getStatusX() {
            return statusX;
        }
    }
}
