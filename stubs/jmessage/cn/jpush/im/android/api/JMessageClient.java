/* Stand-in for JMessage's JMessageClient: an in-memory IM shared by the whole process, written for this project from the app's calls; callbacks come on the main thread, status 0 = success. */
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class JMessageClient {
    private JMessageClient() {}

    public static void init(Context context) {}

    public static void init(Context context, boolean msgRoaming) {}

    public static void registerEventReceiver(Object receiver) { EventBus.getDefault().register(receiver); }

    public static void unRegisterEventReceiver(Object receiver) { EventBus.getDefault().unregister(receiver); }

    /** Any non-empty user name logs in (the password is not checked) and becomes the current user. */
    public static void login(String username, String password, final BasicCallback callback) {
        final boolean ok = username != null && !username.trim().isEmpty();
        if (ok) ImStore.setCurrentUser(username);
        ImStore.post(() -> callback.gotResult(ok ? 0 : ImStore.ERR_EMPTY_NAME, ok ? "Success" : "user name is empty"));
    }

    public static void logout() { ImStore.setCurrentUser(null); }

    /** The current user, or null when nobody is logged in. */
    public static UserInfo getMyInfo() {
        String me = ImStore.currentUser();
        return me == null ? null : ImStore.user(me);
    }

    /** Every non-empty user name is a user. */
    public static void getUserInfo(final String username, final GetUserInfoCallback callback) {
        final boolean ok = username != null && !username.trim().isEmpty();
        final UserInfo u = ok ? ImStore.user(username) : null;
        ImStore.post(() -> callback.gotResult(ok ? 0 : ImStore.ERR_EMPTY_NAME, ok ? "Success" : "user name is empty", u));
    }

    public static void getUserInfo(String username, String appKey, GetUserInfoCallback callback) {
        getUserInfo(username, callback);
    }

    /** The current user's conversations, most recent first (empty when logged out). */
    public static List<Conversation> getConversationList() { return ImStore.myConversations(); }

    public static Conversation getSingleConversation(String username) {
        return ImStore.conversation(ImStore.currentUser(), ConversationType.single, username, false);
    }

    public static Conversation getSingleConversation(String username, String appKey) {
        return getSingleConversation(username);
    }

    public static Conversation getGroupConversation(long groupId) {
        return ImStore.conversation(ImStore.currentUser(), ConversationType.group, String.valueOf(groupId), false);
    }

    /** Sends a message made by Conversation.createSendTextMessage; its send-complete callback gets the result. */
    public static void sendMessage(Message message) { ImStore.send(message); }

    /** A new group owned by (and holding) the current user. */
    public static void createGroup(String name, String desc, final CreateGroupCallback callback) {
        final String me = ImStore.currentUser();
        final long id = me == null ? 0 : ImStore.newGroup(name, desc, me).getGroupID();
        ImStore.post(() -> callback.gotResult(me == null ? ImStore.ERR_NOT_LOGGED_IN : 0, me == null ? "not logged in" : "Success", id));
    }

    /** Ids of the groups the current user belongs to. */
    public static void getGroupIDList(final GetGroupIDListCallback callback) {
        final String me = ImStore.currentUser();
        final List<Long> ids = me == null ? null : ImStore.groupIdsOf(me);
        ImStore.post(() -> callback.gotResult(me == null ? ImStore.ERR_NOT_LOGGED_IN : 0, me == null ? "not logged in" : "Success", ids));
    }

    public static void getGroupInfo(long groupId, final GetGroupInfoCallback callback) {
        final GroupInfo g = ImStore.group(groupId);
        ImStore.post(() -> callback.gotResult(g == null ? ImStore.ERR_NO_GROUP : 0, g == null ? "group not found" : "Success", g));
    }

    /** Adds users to a group the current user is in; adding oneself fails with 810007. */
    public static void addGroupMembers(long groupId, List<String> usernames, final BasicCallback callback) {
        String me = ImStore.currentUser();
        GroupInfo g = ImStore.group(groupId);
        int status = 0;
        String desc = "Success";
        if (me == null) { status = ImStore.ERR_NOT_LOGGED_IN; desc = "not logged in"; }
        else if (g == null) { status = ImStore.ERR_NO_GROUP; desc = "group not found"; }
        else if (!g.isMember(me)) { status = ImStore.ERR_NOT_MEMBER; desc = "not a member of the group"; }
        else if (usernames == null || usernames.isEmpty()) { status = ImStore.ERR_EMPTY_NAME; desc = "no user to add"; }
        else if (usernames.contains(me)) { status = ImStore.ERR_ADD_SELF; desc = "cannot add yourself"; }
        else {
            for (String u : usernames) if (u == null || u.trim().isEmpty()) { status = ImStore.ERR_EMPTY_NAME; desc = "user name is empty"; }
            if (status == 0) {
                for (String u : usernames) ImStore.user(u);
                g.addMembers(usernames);
            }
        }
        final int s = status;
        final String d = desc;
        ImStore.post(() -> callback.gotResult(s, d));
    }
}
