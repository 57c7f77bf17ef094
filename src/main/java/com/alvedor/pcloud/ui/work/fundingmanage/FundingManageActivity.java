/*
 * Shows the funding management menu, whose three entries each open another screen. Apply and audit
 * both open FundingApplyAndAuditListActivity and differ only in the "key_type" string extra.
 * Procurement opens FundingProcurementActivity. mTitleBar and the click handler are attached from
 * outside, so they must be bound before setupViews runs.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FundingManageActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;


    /**
     * Used as the Intent context in onClick.
     */
    private FundingManageActivity mActivity = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupViews dereferences mTitleBar, so it has to run after super.onCreate, once the views
        // are bound.
        setupViews();
    }

    private void setupViews() {
        // The left button closes this screen; the right button is left with no action.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    /**
     * One handler serves all three entries and dispatches on the clicked view's id; an id not
     * listed matches no case and does nothing.
     */
    @OnClick({R.id.tv_apply, R.id.tv_audit, R.id.tv_procurement})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply:
                Intent applyIntent = new Intent(mActivity, FundingApplyAndAuditListActivity.class);
                // The audit branch opens the same activity, and this string value is the only
                // thing that tells the two apart.
                applyIntent.putExtra("key_type", "TYPE_APPLY");
                startActivity(applyIntent);
                break;
            case R.id.tv_audit:
                Intent auditIntent = new Intent(mActivity, FundingApplyAndAuditListActivity.class);
                auditIntent.putExtra("key_type", "TYPE_AUDIT");
                startActivity(auditIntent);
                break;
            case R.id.tv_procurement:
                // Unlike the other two entries, this one passes no extra, because
                // FundingProcurementActivity picks its tabs itself.
                Intent procurementIntent = new Intent(mActivity, FundingProcurementActivity.class);
                startActivity(procurementIntent);
                break;
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_funding_manage;
    }
}
