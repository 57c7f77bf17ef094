/*
 * Forwards to the procurement list in ui.work.fundingmanage through ForwardActivity. The target
 * class is named by a string, so a wrong name fails only when the forward runs.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 采购单（工作页入口）：即采购单列表 ui.work.fundingmanage.FundingProcurementActivity
 */
public class ProcurementApplyForListActivity extends ForwardActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ProcurementApplyForListActivity.class));
    }

    @Override
    protected Intent getTarget() {
        return new Intent().setClassName(this, "com.alvedor.pcloud.ui.work.fundingmanage.FundingProcurementActivity");
    }
}
