/*
 * Shows two swipeable tabs of audit lists. ViewPagerAdapter supplies a MattersAuditFragment for
 * the first tab and a MattersAuditSingleFragment for the second, and the sliding tab layout reads
 * its labels from the same adapter. setupViews runs once from onCreate, and the left title bar
 * button closes the screen.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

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

/**
 * 事项审核
 */
public class MattersAuditActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private MattersAuditActivity mActivity = this;
    // 类型  总审核 - 单次审核
    public static final int TYPE_TOTAL = 1; // 总审核
    public static final int TYPE_SINGLE = 2; // 单次审核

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

        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The adapter must already be set here, because the tab layout reads the titles and the
        // tab count from the pager's adapter when it is attached.
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * A state pager adapter may destroy off-screen fragments after saving their state, and it
     * calls getItem again to rebuild them.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * This array fixes both the tab count and the labels, so a new tab needs an entry here and
         * a branch in getItem.
         */
        private String[] titles = {"总审核", "单审核"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position beyond 1 falls back to the total audit fragment. With two titles, only
            // positions 0 and 1 are ever requested.
            if (position == 0) {
                return MattersAuditFragment.newInstance();
            } else if (position == 1) {
                return MattersAuditSingleFragment.newInstance();
            } else
                return MattersAuditFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed directly, so it is valid only for positions below titles.length.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_matters_audit;
    }
}
