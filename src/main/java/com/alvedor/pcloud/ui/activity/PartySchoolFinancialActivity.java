/*
 * Shows the monthly fiscal application list. FinancePageActivity adds the fragment from
 * createFragment below a text view left empty.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alvedor.pcloud.ui.fragment.FinancialStatisticslFragment;

/**
 * 工作 -> 月度财政申请：每月财政申请列表
 */
public class PartySchoolFinancialActivity extends FinancePageActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, PartySchoolFinancialActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "月度财政申请";
    }

    @Override
    protected Fragment createFragment() {
        // Passes type 3, unlike the types 1 and 2 used by the income and expense tabs.
        return FinancialStatisticslFragment.newInstance(3);
    }
}
