package com.alvedor.pcloud.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部标签切换各个标签页
 */
public class MainActivity extends BaseActivity {

    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<TextView> mTabViews = new ArrayList<>();
    private int mCurrentTab = -1;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout tabs = findViewById(R.id.ll_main_tabs);
        for (int i = 0; i < mTitles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            tab.setText(mTitles.get(i));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mTabViews.add(tab);
        }
        if (!mFragments.isEmpty()) {
            selectTab(0);
        }
    }

    private void addTab(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
    }

    private void selectTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        mCurrentTab = index;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main_content, mFragments.get(index))
                .commitAllowingStateLoss();
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setSelected(i == index);
            mTabViews.get(i).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.colorPrimary : R.color.color_666666));
        }
    }
}
