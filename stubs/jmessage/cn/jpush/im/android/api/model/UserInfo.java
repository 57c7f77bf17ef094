/* Stand-in for JMessage's UserInfo: an IM user of the in-memory stand-in, written for this project from the app's calls. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class UserInfo {
    public enum Gender { male, female, unknown }

    private final String userName;
    private String nickname;
    private Gender gender = Gender.unknown;
    final Set<String> friends = new LinkedHashSet<>();

    UserInfo(String userName) { this.userName = userName; }

    public String getUserName() { return userName; }

    public String getAppKey() { return ImStore.APP_KEY; }

    /** Empty when unset; the app then shows the user name. */
    public String getNickname() { return nickname == null ? "" : nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public Gender getGender() { return gender; }

    public void setGender(Gender gender) { this.gender = gender == null ? Gender.unknown : gender; }

    /** No user has an avatar in this stand-in: null. */
    public String getAvatar() { return null; }

    public File getAvatarFile() { return null; }

    /** Answers on the main thread with a non-zero status, as there is no avatar to fetch. */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        ImStore.post(() -> callback.gotResult(ImStore.ERR_NO_AVATAR, "user has no avatar", null));
    }

    /** Whether this user is a friend of the current user. */
    public boolean isFriend() {
        String me = ImStore.currentUser();
        return me != null && ImStore.user(me).friends.contains(userName);
    }

    @Override
    public String toString() { return userName; }
}
