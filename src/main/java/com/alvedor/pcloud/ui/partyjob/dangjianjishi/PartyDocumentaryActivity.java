/*
 * Entry screen for documentary work: four tiles each open one screen, for filling, viewing, unit
 * ordering and matter review. The title bar offers only back.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 党建纪实首页：纪实填报、纪实查看、单位排序、事项审核
 */
public class PartyDocumentaryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Outer-activity reference used to build Intents inside onClick.
     */
    private PartyDocumentaryActivity mActivity = this;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_party_documentary;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText("党建纪实");
        titleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        // The activity listens to all four tiles itself and routes each click by view id in
        // onClick.
        findViewById(R.id.v_tianbao_layout).setOnClickListener(this);
        findViewById(R.id.v_chakan_layout).setOnClickListener(this);
        findViewById(R.id.v_paixu_layout).setOnClickListener(this);
        findViewById(R.id.v_shenhe_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Switching on R.id values works because they are compile-time constants in an app module;
        // in an Android library module they are not, and this would need if/else. Views with no
        // matching case are ignored.
        switch (v.getId()) {
            case R.id.v_tianbao_layout:
                startActivity(new Intent(mActivity, DocumentaryFillListActivity.class));
                break;
            case R.id.v_chakan_layout:
                startActivity(new Intent(mActivity, DocumentaryLooklActivity.class));
                break;
            case R.id.v_paixu_layout:
                startActivity(new Intent(mActivity, DepartmentSortActivity.class));
                break;
            case R.id.v_shenhe_layout:
                startActivity(new Intent(mActivity, MattersAuditActivity.class));
                break;
        }
    }
}
