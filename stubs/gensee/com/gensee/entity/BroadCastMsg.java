/* Stand-in for Gensee's BroadCastMsg: a room-wide notice whose toString is its text, written for this project. */
package com.gensee.entity;

public class BroadCastMsg {
    private final String content;

    public BroadCastMsg(String content) { this.content = content; }

    public String getContent() { return content; }

    @Override
    public String toString() { return content; }
}
