/* Stand-in for JMessage's GetAvatarBitmapCallback: a result callback (status 0 = success) written for this project from the app's calls. */
package cn.jpush.im.android.api.callback;

public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int status, String desc, android.graphics.Bitmap bitmap);
}
