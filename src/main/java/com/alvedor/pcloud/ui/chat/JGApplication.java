/*
 * Keeps the application context in a static field, set in onCreate, for code that has no context
 * of its own.
 */
package com.alvedor.pcloud.ui.chat;

import android.app.Application;
import android.content.Context;

/**
 * 聊天模块的 Application：保存全局 context（App 继承它）
 */
public class JGApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
