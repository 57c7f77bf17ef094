/* Stand-in for JMessage's GetGroupIDListCallback: a result callback (status 0 = success) written for this project from the app's calls. */
package cn.jpush.im.android.api.callback;

public abstract class GetGroupIDListCallback {
    public abstract void gotResult(int status, String desc, java.util.List<Long> groupIds);
}
