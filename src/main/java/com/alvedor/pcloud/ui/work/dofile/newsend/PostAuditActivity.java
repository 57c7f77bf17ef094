/*
 * Shows two tabs of post-audit document lists. The title bar's left button closes the screen. A
 * ViewPager fed by ViewPagerAdapter is attached to the sliding tab layout, which takes its tab
 * labels from the adapter's page titles. Each page is a PostAuditFragment created with type 1 on
 * the first tab and type 2 on the second, the same values as TYPE_NO_APPROVAL and TYPE_APPROVAL.
 * The fragment uses that type both as the request filter and to choose how a row opens its detail
 * screen.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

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

public class PostAuditActivity extends BaseActivity {

    /**
     * Type codes for PostAuditFragment; the fragment compares its type against TYPE_APPROVAL when
     * opening a row.
     */
    public final static int TYPE_NO_APPROVAL = 1;
    public final static int TYPE_APPROVAL = 2;
    private PostAuditActivity mActivity = this;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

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
        // The tab layout reads page count and titles from the adapter, so it is attached only
        // after setAdapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_post_audit;
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Tab labels; their length is the page count, so adding a label adds a page.
         */
        private String[] titles = new String[]{"未审批", "已审批"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives type 1, and every other position gives type 2.
            if (position == 0) {
                return PostAuditFragment.newInstance(TYPE_NO_APPROVAL);
            } else if (position == 1) {
                return PostAuditFragment.newInstance(TYPE_APPROVAL);
            } else {
                return PostAuditFragment.newInstance(TYPE_APPROVAL);
            }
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
