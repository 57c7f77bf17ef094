/*
 * Base screen with a title bar over a swipeable tab strip. Subclasses supply the title, the tab
 * titles and one fragment per tab. onCreate builds every fragment up front, hands them to a pager
 * adapter and links the sliding tab strip to the pager. The left button finishes the activity, and
 * the right button is forwarded to onClickRight(), which does nothing unless overridden.
 */
package com.alvedor.pcloud.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 标题栏 + 标签页：每个标签一个列表页（财务统计、资料、学习、研究院）
 */
public abstract class TabPagerActivity extends BaseActivity {

    protected TitleBar mTitleBar;
    protected ViewPager mViewPager;
    protected Fragment[] mFragments;

    protected abstract String getTitleText();

    protected abstract String[] getTabTitles();

    /** 第 position 个标签的页面 */
    protected abstract Fragment createFragment(int position);

    /** 标题栏右侧按钮 */
    protected void onClickRight() {
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_finance_tabs;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitleText(getTitleText());
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                TabPagerActivity.this.onClickRight();
            }
        });
        final String[] titles = getTabTitles();
        // There is one fragment per tab title, and this array's length drives getCount(), so
        // createFragment must return a fragment for every index from 0 to titles.length - 1.
        mFragments = new Fragment[titles.length];
        for (int i = 0; i < titles.length; i++) {
            mFragments[i] = createFragment(i);
        }
        mViewPager = findViewById(R.id.view_pager);
        // Fragments are created once in onCreate and served from the array, so getItem returns the
        // same instance each time for a given position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setViewPager(mViewPager);
    }
}
