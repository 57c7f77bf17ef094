/*
 * Shows a procurement detail screen with its layout from onCreateLayoutId. The title bar's left
 * button closes the screen and the right button does nothing. Nothing in this class reads Intent
 * extras or loads data.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FundingProcurementDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private FundingProcurementDetailActivity mActivity = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mTitleBar has to be bound before this call, which is why it comes after super.onCreate.
        setupViews();
    }

    private void setupViews() {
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

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_funding_procurement_detail;
    }

}
