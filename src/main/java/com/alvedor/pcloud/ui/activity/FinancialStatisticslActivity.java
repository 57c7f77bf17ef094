/*
 * Shows income and expense lists as two tabs of TabPagerActivity, each page a
 * FinancialStatisticslFragment.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alvedor.pcloud.ui.fragment.FinancialStatisticslFragment;

/**
 * 工作 -> 财务统计：收入、支出两个列表
 */
public class FinancialStatisticslActivity extends TabPagerActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, FinancialStatisticslActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "财务统计";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"收入", "支出"};
    }

    @Override
    protected Fragment createFragment(int position) {
        // Tab 0 becomes type 1 (收入) and tab 1 type 2 (支出). PartySchoolFinancialActivity passes
        // type 3 to the same fragment.
        return FinancialStatisticslFragment.newInstance(position + 1);
    }
}
