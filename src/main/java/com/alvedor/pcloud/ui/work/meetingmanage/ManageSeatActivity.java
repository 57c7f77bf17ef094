/*
 * Seat-management screen with two tabbed pages in a pager: MeetingManageSeatFragment at index 0
 * and MeetingManageSeatScopeManageFragment at index 1, titled from two string resources.
 * launchActivity starts it with no extras. setupViews uses the bound fields, so it must stay after
 * super.onCreate. The left title button closes the screen and the right one opens
 * NewMeetingActivity.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingManageSeatFragment;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingManageSeatScopeManageFragment;
import com.alvedor.pcloud.widget.ViewPagerSlide;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 会议座位管理
 */
public class ManageSeatActivity extends BaseActivity {

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.tab_layout) SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager) ViewPagerSlide mViewPager;

    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ManageSeatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_manage_seat;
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

            @Override
            public void onClickRight() {
                NewMeetingActivity.launchActivity(ManageSeatActivity.this);
            }
        });
        mViewPager.setSlide(false);
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The tab layout takes its tabs and titles from the pager's adapter, so the adapter is set
        // on the line before.
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * An inner, non-static class so its field initializer can call the activity's getResources;
     * both titles are resolved when the adapter is built.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private String[] titles = new String[]{getResources().getString(R.string.meeting_zwap),
                getResources().getString(R.string.meeting_qyap)};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the scope fragment; a new instance is created each
            // time the adapter asks for a page.
            return position == 0 ? MeetingManageSeatFragment.newInstance() : MeetingManageSeatScopeManageFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the array directly; getCount keeps positions at 0 and 1.
            return titles[position];
        }

        @Override
        public int getCount() {
            // The page count follows the titles array, so a third title would also need its own
            // branch in getItem.
            return titles.length;
        }
    }
}
