/*
 * Forwards to the funding application list through ForwardActivity.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 经费申请（工作页入口）：即经费申请列表 ui.work.fundingmanage.FundingApplyAndAuditListActivity（申请）
 */
public class FundingApplyForListActivity extends ForwardActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, FundingApplyForListActivity.class));
    }

    @Override
    protected Intent getTarget() {
        // The target is named by a string, so a wrong or renamed class fails only when started.
        // The key_type extra TYPE_APPLY asks for the application view.
        return new Intent().setClassName(this, "com.alvedor.pcloud.ui.work.fundingmanage.FundingApplyAndAuditListActivity").putExtra("key_type", "TYPE_APPLY");
    }
}
