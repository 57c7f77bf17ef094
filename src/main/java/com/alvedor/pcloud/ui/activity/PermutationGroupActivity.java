/*
 * Shows the title 学员分组 with a fixed 暂无分组 message on the FinancePageActivity layout; nothing is
 * loaded.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 学员管理 -> 分组：学员分组（尚无数据来源，显示暂无）
 */
public class PermutationGroupActivity extends FinancePageActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, PermutationGroupActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "学员分组";
    }

    @Override
    protected String getContentText() {
        return "暂无分组";
    }
}
