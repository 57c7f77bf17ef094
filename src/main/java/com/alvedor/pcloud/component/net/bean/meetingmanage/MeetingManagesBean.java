/*
 * Page of meetings shared by the management list and the my-meetings list. Gson fills count and
 * the items, and each item has a subject, a place, times, an attachment and approval data.
 */
package com.alvedor.pcloud.component.net.bean.meetingmanage;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 会议列表（分页）：会议管理与我的会议
 */
public class MeetingManagesBean extends HttpResponse {

    /**
     * Decoded separately from list, so it may not equal list.size(); it is 0 when the key is
     * absent.
     */
    private int count;
    private List<Bean> list;

    public int getCount() {
        return count;
    }

    public List<Bean> getList() {
        return list;
    }

    public static class Bean {
        private String id;
        private String subject;
        private String address;
        /**
         * Start and end stay as raw server strings, and nothing here parses or orders them.
         */
        private String start;
        private String end;
        /**
         * A single string, not a list.
         */
        private String attachment;
        /**
         * The approver comes as a separate id and name, and the approval state is read through the
         * getter below.
         */
        private String verify_id;
        private String verify_name;
        private String verify_status;
        private String user_id;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getAddress() {
            return address;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getVerify_id() {
            return verify_id;
        }

        public String getVerify_name() {
            return verify_name;
        }

        /** wait 待审核, accept 已通过, refuse 已驳回 */
        public String getVerify_status() {
            return verify_status;
        }

        /** 发起人 */
        public String getUser_id() {
            return user_id;
        }
    }
}
