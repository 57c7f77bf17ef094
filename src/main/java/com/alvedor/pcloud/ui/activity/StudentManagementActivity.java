/*
 * Student management screen with two swipeable tabs, one for signed-up students and one for
 * students who have not signed up. The adapter maps page 0 to a StudentManagementFragment built
 * with TYPE_SIGN_UP and every other page to one built with TYPE_SIGN_UP_NO. The page count and the
 * tab titles both come from its titles array. The sliding tab layout is attached after the adapter
 * is set so that it can build its tabs from that adapter.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.fragment.StudentManagementFragment;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 学员管理
 */
public class StudentManagementActivity extends BaseActivity {

    /**
     * Type codes passed to StudentManagementFragment.newInstance to choose which student list a
     * page shows.
     */
    public static final int TYPE_SIGN_UP = 1;       // 已报名
    public static final int TYPE_SIGN_UP_NO = 2;    // 未报名

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, StudentManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    private void setupViews(){
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        // 滑动界面
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // setViewPager builds its tabs from the pager's adapter, so it must come after setAdapter.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_student_management;
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages and ask getItem again later, so
     * getItem builds a new fragment on every call rather than caching one.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private String[] titles = {"已报名", "未报名"};
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gets TYPE_SIGN_UP_NO; with two titles, only positions 0
            // and 1 are ever requested.
            if (position == 0){
                return StudentManagementFragment.newInstance(TYPE_SIGN_UP);
            } else {
                return StudentManagementFragment.newInstance(TYPE_SIGN_UP_NO);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The index is in range because the pager only asks for positions below getCount.
            return titles[position];
        }

        @Override
        public int getCount() {
            // The page count follows the titles array, so adding a title adds a page that getItem
            // treats as not signed up.
            return titles.length;
        }
    }
}
