/*
 * Shows required and elective course lists as two tabs of TabPagerActivity, each page a
 * LearningFragment.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alvedor.pcloud.ui.fragment.LearningFragment;

/**
 * 我的 -> 学习：必修课程、选修课程两个列表
 */
public class LearningActivity extends TabPagerActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, LearningActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "学习";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"必修课程", "选修课程"};
    }

    @Override
    protected Fragment createFragment(int position) {
        // Tab 0 maps to type 1 (必修课程) and tab 1 to type 2 (选修课程).
        return LearningFragment.newInstance(position + 1);
    }
}
