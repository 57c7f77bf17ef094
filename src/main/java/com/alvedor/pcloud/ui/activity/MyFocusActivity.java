/*
 * Shows the title 我的关注 with a fixed 暂无关注 message on the FinancePageActivity layout; nothing is
 * loaded.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 我的 -> 我的关注（尚无数据来源，显示暂无）
 */
public class MyFocusActivity extends FinancePageActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, MyFocusActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "我的关注";
    }

    @Override
    protected String getContentText() {
        return "暂无关注";
    }
}
