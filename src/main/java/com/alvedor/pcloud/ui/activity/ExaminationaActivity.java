/*
 * Subclasses OnlineExamActivity without changes, so the exam screen can also be started under this
 * class name.
 */
package com.alvedor.pcloud.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.alvedor.pcloud.ui.partyjob.exam.OnlineExamActivity;

/**
 * 考试（“我的”页入口）：即 ui.partyjob.exam.OnlineExamActivity
 */
public class ExaminationaActivity extends OnlineExamActivity {

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ExaminationaActivity.class));
    }
}
