/* Stand-in for JMessage's GetUserInfoCallback: a result callback (status 0 = success) written for this project from the app's calls. */
package cn.jpush.im.android.api.callback;

public abstract class GetUserInfoCallback {
    public abstract void gotResult(int status, String desc, cn.jpush.im.android.api.model.UserInfo userInfo);
}
