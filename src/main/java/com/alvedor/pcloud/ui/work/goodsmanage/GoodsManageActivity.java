/*
 * Works as a menu for goods management: four entries each open a goods list screen, and none of
 * them fetch data here. The apply and audit entries open the same list activity and differ only in
 * the "key_type" extra, "TYPE_APPLY" or "TYPE_AUDIT", which that activity receives in its Intent.
 * Delivery and procurement open their own activities with no extras. The title bar's left button
 * closes the screen.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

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

/**
 * Describle：货品管理
 */

public class GoodsManageActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    private GoodsManageActivity mActivity = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    /**
     * Package-private rather than private so the binding class in the same package can call it;
     * views not listed in the annotation never reach this switch.
     */
    @OnClick({R.id.tv_apply, R.id.tv_procurement, R.id.tv_delivery, R.id.tv_audit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                Intent intent = new Intent(mActivity, GoodsApplyAndAuditListActivity.class);
                // The extra key and value strings must match exactly what
                // GoodsApplyAndAuditListActivity reads.
                intent.putExtra("key_type", "TYPE_APPLY");
                startActivity(intent);
                break;
            case R.id.tv_audit:
                Intent intent2 = new Intent(mActivity, GoodsApplyAndAuditListActivity.class);
                intent2.putExtra("key_type", "TYPE_AUDIT");
                startActivity(intent2);
                break;
            case R.id.tv_delivery:
                Intent intent3 = new Intent(mActivity, GoodsDeliveryListActivity.class);
                startActivity(intent3);
                break;
            case R.id.tv_procurement:
                Intent intent4 = new Intent(mActivity, GoodsProcurementListActivity.class);
                startActivity(intent4);
                break;
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_goods_manage;
    }
}
