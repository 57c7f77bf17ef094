package com.alvedor.pcloud.ui.chat.activity.photovideo.takevideo.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
