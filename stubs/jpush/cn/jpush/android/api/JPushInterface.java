/* Stand-in for JPush's JPushInterface: no push service, just the calls and the broadcast action/extra names the app uses, written for this project. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** JSON string extra: {"type": ..., "id": ...}. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** int extra. */
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static String alias;

    private JPushInterface() {}

    public static void init(Context context) {}

    public static void setDebugMode(boolean debug) {}

    public static synchronized void setAlias(Context context, int sequence, String alias) { JPushInterface.alias = alias; }

    public static synchronized void deleteAlias(Context context, int sequence) { alias = null; }
}
