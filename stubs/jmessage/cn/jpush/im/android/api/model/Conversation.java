/* Stand-in for JMessage's Conversation: a single or group chat of the current user, kept in memory, written for this project from the app's calls. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String owner;
    private final ConversationType type;
    private final String targetId;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    Conversation(String owner, ConversationType type, String targetId) {
        this.owner = owner;
        this.type = type;
        this.targetId = targetId;
    }

    /** The current user's conversation with username (created if new); null when nobody is logged in or the name is empty. */
    public static Conversation createSingleConversation(String username, String appKey) {
        if (username == null || username.isEmpty()) return null;
        ImStore.user(username);
        return ImStore.conversation(ImStore.currentUser(), ConversationType.single, username, true);
    }

    public static Conversation createSingleConversation(String username) {
        return createSingleConversation(username, ImStore.APP_KEY);
    }

    /** The current user's conversation of the group (created if new); null for an unknown group or without login. */
    public static Conversation createGroupConversation(long groupId) {
        if (ImStore.group(groupId) == null) return null;
        return ImStore.conversation(ImStore.currentUser(), ConversationType.group, String.valueOf(groupId), true);
    }

    public ConversationType getType() { return type; }

    /** The peer's user name, or the group id as a string. */
    public String getTargetId() { return targetId; }

    public String getTargetAppKey() { return ImStore.APP_KEY; }

    /** A UserInfo for a single chat, a GroupInfo for a group chat. */
    public Object getTargetInfo() {
        return type == ConversationType.single ? ImStore.user(targetId) : ImStore.group(Long.parseLong(targetId));
    }

    /** The peer's nickname (or user name); the group's name, or its members' names joined by commas. */
    public String getTitle() {
        if (type == ConversationType.single) {
            UserInfo u = ImStore.user(targetId);
            return u.getNickname().isEmpty() ? u.getUserName() : u.getNickname();
        }
        GroupInfo g = ImStore.group(Long.parseLong(targetId));
        if (g == null) return targetId;
        if (g.getGroupName() != null && !g.getGroupName().isEmpty()) return g.getGroupName();
        StringBuilder sb = new StringBuilder();
        for (UserInfo u : g.getGroupMembers()) sb.append(sb.length() > 0 ? "," : "").append(u.getUserName());
        return sb.toString();
    }

    /** A text message from the current user to this conversation's target, added here; JMessageClient.sendMessage sends it. */
    public Message createSendTextMessage(String text) {
        Message m = new Message(ImStore.user(owner), type, targetId, new TextContent(text));
        add(m, false);
        return m;
    }

    synchronized void add(Message m, boolean unreadToo) {
        messages.add(m);
        if (unreadToo) unread++;
    }

    public synchronized List<Message> getAllMessage() { return new ArrayList<>(messages); }

    public synchronized Message getLatestMessage() { return messages.isEmpty() ? null : messages.get(messages.size() - 1); }

    public synchronized long getLastMsgDate() {
        Message m = getLatestMessage();
        return m == null ? 0 : m.getCreateTime();
    }

    public synchronized int getUnReadMsgCnt() { return unread; }

    public synchronized void resetUnreadCount() { unread = 0; }
}
