/* Part of the JMessage stand-in: the process-wide in-memory store (users, groups, conversations) behind JMessageClient, written for this project. */
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImStore {
    public static final String APP_KEY = "pcloud0000000000000000im";
    public static final int ERR_NOT_LOGGED_IN = 800001;
    public static final int ERR_EMPTY_NAME = 800002;
    public static final int ERR_NO_GROUP = 800003;
    public static final int ERR_NOT_MEMBER = 800004;
    public static final int ERR_NO_AVATAR = 800005;
    public static final int ERR_ADD_SELF = 810007;

    private static final Map<String, UserInfo> USERS = new LinkedHashMap<>();
    private static final Map<Long, GroupInfo> GROUPS = new LinkedHashMap<>();
    private static final Map<String, List<Conversation>> CONVERSATIONS = new LinkedHashMap<>();
    private static String me;
    private static long nextGroupId = 10001;
    private static long nextMessageId = 1;

    private ImStore() {}

    /** Runs r later on the main thread, as the SDK delivers its callbacks. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static synchronized String currentUser() { return me; }

    public static synchronized void setCurrentUser(String username) {
        me = username;
        if (username != null) user(username);
    }

    /** The user with this name, created on first use (every non-empty name exists). */
    public static synchronized UserInfo user(String username) {
        UserInfo u = USERS.get(username);
        if (u == null) {
            u = new UserInfo(username);
            USERS.put(username, u);
        }
        return u;
    }

    /** Makes the current user and username friends; 0, or an error code. */
    public static synchronized int befriend(String username) {
        if (me == null) return ERR_NOT_LOGGED_IN;
        if (username == null || username.trim().isEmpty() || username.equals(me)) return ERR_EMPTY_NAME;
        user(me).friends.add(username);
        user(username).friends.add(me);
        return 0;
    }

    public static synchronized GroupInfo group(long id) { return GROUPS.get(id); }

    public static synchronized GroupInfo newGroup(String name, String desc, String owner) {
        GroupInfo g = new GroupInfo(nextGroupId++, name, desc, owner);
        GROUPS.put(g.getGroupID(), g);
        return g;
    }

    public static synchronized List<Long> groupIdsOf(String username) {
        List<Long> ids = new ArrayList<>();
        for (GroupInfo g : GROUPS.values()) if (g.members.contains(username)) ids.add(g.getGroupID());
        return ids;
    }

    /** The owner's conversation with a user or group (targetId = username or group id), or null; created when create is true. */
    public static synchronized Conversation conversation(String owner, ConversationType type, String targetId, boolean create) {
        if (owner == null || targetId == null) return null;
        List<Conversation> list = CONVERSATIONS.get(owner);
        if (list == null) CONVERSATIONS.put(owner, list = new ArrayList<>());
        for (Conversation c : list) if (c.getType() == type && c.getTargetId().equals(targetId)) return c;
        if (!create) return null;
        Conversation c = new Conversation(owner, type, targetId);
        list.add(c);
        return c;
    }

    /** The current user's conversations, the most recent first. */
    public static synchronized List<Conversation> myConversations() {
        List<Conversation> list = new ArrayList<>();
        if (me != null && CONVERSATIONS.get(me) != null) list.addAll(CONVERSATIONS.get(me));
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    /** Sends a message created by Conversation.createSendTextMessage: checks the sender may, delivers it once, reports to its send callback. */
    public static void send(Message m) {
        int status = 0;
        String desc = "Success";
        synchronized (ImStore.class) {
            if (me == null || !me.equals(m.getFromUser().getUserName())) {
                status = ERR_NOT_LOGGED_IN;
                desc = "not logged in as the sender";
            } else if (m.getTargetType() == ConversationType.group) {
                GroupInfo g = GROUPS.get(Long.parseLong(m.getTargetId()));
                if (g == null) { status = ERR_NO_GROUP; desc = "group not found"; }
                else if (!g.isMember(me)) { status = ERR_NOT_MEMBER; desc = "not a member of the group"; }
            }
            if (status == 0 && !m.sent) {
                m.sent = true;
                deliver(m);
            }
        }
        final BasicCallback cb = m.onSendComplete;
        final int s = status;
        final String d = desc;
        if (cb != null) post(() -> cb.gotResult(s, d));
    }

    /** Puts a sent message into its recipients' conversations (the peer, or each other group member), unread there. */
    private static void deliver(Message m) {
        String from = m.getFromUser().getUserName();
        boolean single = m.getTargetType() == ConversationType.single;
        List<String> to = new ArrayList<>();
        if (single) {
            to.add(m.getTargetId());
        } else {
            GroupInfo g = GROUPS.get(Long.parseLong(m.getTargetId()));
            if (g != null) to.addAll(g.members);
        }
        for (String u : to) {
            if (u.equals(from)) continue;
            Conversation c = conversation(u, m.getTargetType(), single ? from : m.getTargetId(), true);
            c.add(m, true);
        }
    }

    static synchronized long nextMessageId() { return nextMessageId++; }
}
