/*
 * Hosts a two-tab screen where a SlidingTabLayout is tied to a ViewPager whose adapter builds one
 * AssessmentScoreFragment per tab: TYPE_THIS for the first tab and TYPE_HISTORY for the second.
 * setupViews reads the @BindView fields, so it runs after super.onCreate. The title bar's left
 * button closes the screen, and its right button does nothing.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class AssessmentScoreActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private AssessmentScoreActivity mActivity = this;

    /**
     * Passed to AssessmentScoreFragment.newInstance to choose which list a tab shows.
     */
    public static final int TYPE_THIS = 1; //当前考核
    public static final int TYPE_HISTORY = 2; //历史考核

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_assessment_score;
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

            }
        });

        // The adapter must be set before setViewPager, because the tab strip builds its tabs from
        // the pager adapter's count and page titles.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * titles drives both getCount and getPageTitle, so adding a tab means adding a title here and
     * a matching branch in getItem.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles = new String[]{"当前考核", "历史考核"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0){
                return AssessmentScoreFragment.newInstance(TYPE_THIS);
            }

            if (position == 1){
                return AssessmentScoreFragment.newInstance(TYPE_HISTORY);
            }

            // Any position other than 0 or 1 falls back to the TYPE_THIS list; with getCount
            // returning 2, this line is not reached.
            return AssessmentScoreFragment.newInstance(TYPE_THIS);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

}
