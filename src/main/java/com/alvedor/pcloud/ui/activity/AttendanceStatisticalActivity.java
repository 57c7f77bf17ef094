/*
 * Shows a fixed attendance-statistics page on the FinancePageActivity layout. The base class
 * builds the title bar and text view, and this class only gives the title and a fixed no-data
 * message.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 课程 -> 考勤统计：本课程的考勤汇总（尚无数据来源，显示暂无）
 */
public class AttendanceStatisticalActivity extends FinancePageActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, AttendanceStatisticalActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "考勤统计";
    }

    @Override
    protected String getContentText() {
        return "暂无考勤统计";
    }
}
