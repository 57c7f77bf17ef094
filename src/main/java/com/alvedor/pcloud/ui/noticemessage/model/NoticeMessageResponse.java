/*
 * New-message list response in which each message carries an id, a title, its type and the id of
 * the related record.
 */
package com.alvedor.pcloud.ui.noticemessage.model;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 新消息列表：{"count": 未读条数, "list": [...]}；type 为消息类型（与推送的类型相同），direct_id 为对应记录
 */
public class NoticeMessageResponse extends HttpResponse {

    private int count;
    private List<MessageData> list;

    public int getCount() { return count; }
    public List<MessageData> getList() { return list; }

    public static class MessageData {
        private String id;
        private String type;
        /**
         * direct_id makes sense only together with type, since type says what kind of record it
         * refers to.
         */
        private String direct_id;
        private String title;

        public String getId() { return id; }
        public String getType() { return type; }
        public String getDirect_id() { return direct_id; }
        public String getTitle() { return title; }
    }
}
