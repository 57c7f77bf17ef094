/*
 * Meeting template list whose Bean doubles as a full meeting record. Because Bean extends
 * HttpResponse, a detail response decoded straight into it puts status and msg on the same object
 * as the meeting fields. Each meeting lists its staff assignments in devide, and each assignment
 * holds its own handling history in devide_status.
 */
package com.alvedor.pcloud.component.net.bean.meetingmanage;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 会议模板列表；Bean 也是会议详情（conference/detail 直接返回一条 Bean）
 */
public class MeetingSelectTemplateBean extends HttpResponse {

    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    /**
     * Unlike its outer class, this Bean declares no serialVersionUID of its own, though it is
     * still Serializable through HttpResponse.
     */
    public static class Bean extends HttpResponse {
        private String id;
        private String subject;
        private String type;
        private String department_id;
        private String department_name;
        private String verify_id;
        private String verify_name;
        private String verify_status;
        /**
         * Null unless the JSON includes the key.
         */
        private String refuse_text;
        private String contact;
        private String contact_name;
        private String contact_phone;
        /**
         * The room comes as a separate id and name, and address is a field of its own apart from
         * the room.
         */
        private String room_id;
        private String room_name;
        private String address;
        private String start;
        private String end;
        private String content;
        private String message;
        /**
         * A primitive boolean, so a missing key reads as false, the same as an explicit false.
         */
        private boolean sended_writing;
        /**
         * Null when the key is missing, so code that loops over it must check first.
         */
        private List<DevideBean> devide;

        public String getId() { return id; }
        public String getSubject() { return subject; }
        public String getType() { return type; }
        public String getDepartment_id() { return department_id; }
        public String getDepartment_name() { return department_name; }
        public String getVerify_id() { return verify_id; }
        public String getVerify_name() { return verify_name; }
        public String getVerify_status() { return verify_status; }
        public String getRefuse_text() { return refuse_text; }
        public String getContact() { return contact; }
        public String getContact_name() { return contact_name; }
        public String getContact_phone() { return contact_phone; }
        public String getRoom_id() { return room_id; }
        public String getRoom_name() { return room_name; }
        public String getAddress() { return address; }
        public String getStart() { return start; }
        public String getEnd() { return end; }
        public String getContent() { return content; }
        public String getMessage() { return message; }
        /** 会议通知是否已发出（发出后才能添加与会人员） */
        public boolean isSended_writing() { return sended_writing; }
        public List<DevideBean> getDevide() { return devide; }
    }

    /**
     * 一项人员分工及其办理情况
     */
    public static class DevideBean implements Serializable {
        private String id;
        private String name;
        /**
         * Kept as the server's string; no values are checked here.
         */
        private String type;
        private String manager_id;
        private String user_name;
        /**
         * Kept in the order of the JSON array, one entry for each handling record.
         */
        private List<DevideStatusBean> devide_status;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getType() { return type; }
        public String getManager_id() { return manager_id; }
        public String getUser_name() { return user_name; }
        public List<DevideStatusBean> getDevide_status() { return devide_status; }
    }

    /**
     * 一次办理记录：done_type y 已办结，n 办理中
     */
    public static class DevideStatusBean implements Serializable {
        private String done_text;
        /**
         * Compared as text; values other than y and n are not rejected here.
         */
        private String done_type;
        private String user_name;
        /**
         * A timestamp string as sent, not parsed.
         */
        private String created;

        public String getDone_text() { return done_text; }
        public String getDone_type() { return done_type; }
        public String getUser_name() { return user_name; }
        public String getCreated() { return created; }
    }
}
