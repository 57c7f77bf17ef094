/* Stand-in for JPush's JPushMessageReceiver: a BroadcastReceiver base that ignores what it receives, written for this project. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}
}
