/* Stand-in for JMessage's BasicCallback: a result callback (status 0 = success) written for this project from the app's calls. */
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int status, String desc);
}
