/*
 * Shows the title 我的批改 with a fixed 暂无待批改内容 message on the FinancePageActivity layout; nothing is
 * loaded.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 我的 -> 我的批改（尚无数据来源，显示暂无）
 */
public class MyCorrectingActivity extends FinancePageActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, MyCorrectingActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "我的批改";
    }

    @Override
    protected String getContentText() {
        return "暂无待批改内容";
    }
}
