/*
 * Declares a JPush message receiver subclass that overrides no callbacks.
 */
package com.alvedor.pcloud.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushReceiver extends JPushMessageReceiver {
}
