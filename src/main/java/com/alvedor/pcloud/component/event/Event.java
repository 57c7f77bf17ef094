/*
 * Immutable EventBus message carrying only an action string fixed at construction.
 */
package com.alvedor.pcloud.component.event;

/**
 * EventBus 事件，action 说明发生了什么
 */
public class Event {

    private final String action;

    public Event(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
