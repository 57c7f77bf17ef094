/* Stand-in for JMessage's ContactManager: friends of the in-memory IM (an invitation is accepted at once), written for this project. */
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.api.BasicCallback;

public class ContactManager {
    private ContactManager() {}

    /** Makes the current user and username friends of each other. */
    public static void sendInvitationRequest(String username, String appKey, String reason, final BasicCallback callback) {
        final int status = ImStore.befriend(username);
        ImStore.post(() -> callback.gotResult(status, status == 0 ? "Success" : "not logged in, or no other user named"));
    }
}
