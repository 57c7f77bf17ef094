/*
 * Carries a chat event type, with an optional conversation, for posting on an event bus. The
 * constructor is private, so events come only from Event.Builder: set the fields, then call build.
 * Any field left unset, type included, arrives as null.
 */
package com.alvedor.pcloud.ui.chat.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 聊天模块在 EventBus 上发送的事件，由 Builder 构建
 */
public class Event {

    private EventType type;
    private Conversation conversation;

    private Event(EventType type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        /**
         * Each call creates a new Event from the builder's current values, so one builder can be
         * reused, and later setter calls do not change events already built.
         */
        public Event build() {
            return new Event(type, conversation);
        }
    }
}
