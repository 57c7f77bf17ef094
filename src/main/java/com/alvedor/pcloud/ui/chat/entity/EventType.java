package com.alvedor.pcloud.ui.chat.entity;

/**
 * 聊天模块 EventBus 事件的类型
 */
public enum EventType {
    //创建会话
    createConversation
}
