/*
 * Hosts two tabs of procurement lists in a ViewPager linked to a SlidingTabLayout, each tab being
 * a FundingProcurementFragment for one list type. The adapter's titles array sets both the tab
 * count and the labels. The page position picks the type handed to the fragment: 0 gives
 * TYPE_PROCUREMENT and 1 gives TYPE_AUDIT. The title bar's right button opens
 * CreateProcurementActivity. KEY_TYPE and the TYPE_ constants are the shared values the fragment
 * uses when it opens that same activity for an existing item.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.content.Intent;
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
 * 采购单列表,分为"采购单"和"经我审核"两个tab
 */
public class FundingProcurementActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The fragment uses this as the Intent extra key for the int list type.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * The TYPE_ values go to FundingProcurementFragment.newInstance, where they choose the request
     * URL and which name fields each row shows.
     */
    public static final int TYPE_PROCUREMENT = 1;
    public static final int TYPE_AUDIT = 2;

    private FundingProcurementActivity mActivity = this;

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
                // No extras are sent here, whereas the fragment's look button adds KEY_TYPE and an
                // item id.
                Intent createProcurementIntent = new Intent(mActivity, CreateProcurementActivity.class);
                startActivity(createProcurementIntent);
            }
        });

        // The tab layout reads its page count and titles from the pager's adapter, so the adapter
        // must be set before setViewPager is called.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_funding_procurement;
    }

    /**
     * As a state pager adapter, it can destroy pages that scroll out of view and rebuild them
     * through getItem.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private String[] titles = {"采购单", "经我审核"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to the procurement list and 1 to the audit list. Any other position
            // falls back to procurement, although getCount allows only 0 and 1.
            if (position == 0) {
                return FundingProcurementFragment.newInstance(TYPE_PROCUREMENT);
            } else if (position == 1) {
                return FundingProcurementFragment.newInstance(TYPE_AUDIT);
            }
            return FundingProcurementFragment.newInstance(TYPE_PROCUREMENT);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The order of titles must match the positions used in getItem, or the tab labels will
            // not match the lists.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

}
