/* Stand-in for JMessage's CreateGroupCallback: a result callback (status 0 = success) written for this project from the app's calls. */
package cn.jpush.im.android.api.callback;

public abstract class CreateGroupCallback {
    public abstract void gotResult(int status, String desc, long groupId);
}
