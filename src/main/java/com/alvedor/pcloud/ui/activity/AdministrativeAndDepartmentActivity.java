/*
 * A menu screen with two budget entries: one tap opens the administration budget screen and the
 * other opens the department budget screen, each started from this activity's context. It passes
 * no data and keeps no state. The title bar's left action finishes the screen, and its right
 * action does nothing.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.work.budget.AdministrationBudgetActivity;
import com.alvedor.pcloud.ui.work.budget.DepartmentBudgetActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 预算界面
 */
public class AdministrativeAndDepartmentActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Needs only a context; no extras are put on the intent.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AdministrativeAndDepartmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_administrative_and_department;
    }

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

            // Left empty, so tapping the right title action has no effect.
            @Override
            public void onClickRight() {

            }
        });
    }

    @OnClick(R.id.tv_administration)
    void administrationClick() {
        AdministrationBudgetActivity.launchActivity(this);
    }

    @OnClick(R.id.tv_department)
    void departmentClick() {
        DepartmentBudgetActivity.launchActivity(this);
    }
}
