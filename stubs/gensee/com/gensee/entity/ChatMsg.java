/* Part of the Gensee stand-in: one public chat message of a room, written for this project (for the chat tab). */
package com.gensee.entity;

public class ChatMsg {
    private final String sender, content;
    private final long time = System.currentTimeMillis();

    public ChatMsg(String sender, String content) {
        this.sender = sender;
        this.content = content;
    }

    public String getSender() { return sender; }
    public String getContent() { return content; }
    public long getTime() { return time; }

    @Override
    public String toString() { return sender + ": " + content; }
}
