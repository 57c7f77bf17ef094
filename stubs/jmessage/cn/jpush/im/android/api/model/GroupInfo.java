/* Stand-in for JMessage's GroupInfo: a group chat of the in-memory stand-in, written for this project from the app's calls. */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {
    private final long groupId;
    private String groupName;
    private final String description;
    private final String owner;
    final List<String> members = new ArrayList<>();

    GroupInfo(long groupId, String groupName, String description, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        members.add(owner);
    }

    public long getGroupID() { return groupId; }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; }

    public String getGroupDescription() { return description; }

    public String getGroupOwner() { return owner; }

    public synchronized List<UserInfo> getGroupMembers() {
        List<UserInfo> list = new ArrayList<>();
        for (String m : members) list.add(ImStore.user(m));
        return list;
    }

    public synchronized boolean isMember(String username) { return members.contains(username); }

    /** Adds users not yet in the group (JMessageClient.addGroupMembers checks the rules). */
    public synchronized void addMembers(List<String> usernames) {
        for (String u : usernames) if (u != null && !members.contains(u)) members.add(u);
    }
}
