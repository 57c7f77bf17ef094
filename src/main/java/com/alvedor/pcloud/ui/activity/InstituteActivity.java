/*
 * Shows unpaid and paid member-unit lists in two InstituteFragment tabs, using its own layout with
 * an extra edit button. The edit button calls editClick on the fragment in the visible tab. The
 * title-bar right action opens AddMemberActivity. onRestart reloads every tab whose view exists,
 * so members added elsewhere appear.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.fragment.InstituteFragment;

/**
 * 研究院：未缴费、已缴费两个会员单位列表；“添加”新增会员，“编辑”让当前列表可选后催缴或确认收款
 */
public class InstituteActivity extends TabPagerActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, InstituteActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_institute;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mFragments is indexed by pager position, so the current item picks the fragment on
        // screen.
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InstituteFragment) mFragments[mViewPager.getCurrentItem()]).editClick();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 添加会员回来后刷新列表
        for (Fragment fragment : mFragments) {
            // Fragments whose view is null are skipped, so getData is never called before their
            // views exist.
            if (fragment.getView() != null) {
                ((InstituteFragment) fragment).getData();
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "研究院";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"未缴费", "已缴费"};
    }

    @Override
    protected Fragment createFragment(int position) {
        // type 1 查未缴费（pay_status 0），其他查已缴费
        return InstituteFragment.newInstance(position + 1);
    }

    @Override
    protected void onClickRight() {
        AddMemberActivity.launchActivity(this);
    }
}
