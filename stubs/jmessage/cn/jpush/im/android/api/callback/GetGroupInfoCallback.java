/* Stand-in for JMessage's GetGroupInfoCallback: a result callback (status 0 = success) written for this project from the app's calls. */
package cn.jpush.im.android.api.callback;

public abstract class GetGroupInfoCallback {
    public abstract void gotResult(int status, String desc, cn.jpush.im.android.api.model.GroupInfo groupInfo);
}
