/*
 * show starts the app's shared progress indicator for the activity, and dismiss stops it through
 * the same tool.
 */
package com.alvedor.pcloud.ui.chat.views.dialog;

import android.app.Activity;

import com.alvedor.pcloud.widget.progressview.ProgressTools;

/**
 * 聊天模块的加载中对话框
 */
public class JmuiLoadDialog {

    public static void show(Activity activity) {
        ProgressTools.startProgress(activity);
    }

    public static void dismiss(Activity activity) {
        ProgressTools.stopProgress();
    }
}
