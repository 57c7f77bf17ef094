/*
 * Hosts the inventory screen: three swipeable tabs, each an InventoryManageFragment created with
 * one of the type constants below. The title bar's left button closes the screen and its right
 * button opens InventoryMagageAddActivity. The adapter's titles array and getItem must stay in the
 * same order, since tab i shows titles[i] over the fragment built for index i.
 */
package com.alvedor.pcloud.ui.work.inventorymanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * Describe: 库存管理
 */
public class InventoryManageActivity extends BaseActivity {

    /**
     * Passed to InventoryManageFragment.newInstance to choose what a tab lists: 1 for index 0, 2
     * for index 1 and 3 for index 2.
     */
    public static final int TYPE_MANAGE = 1;
    public static final int TYPE_PUT_IN = 2;
    public static final int TYPE_OUTBOUND = 3;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.v_bottom_layout)
    LinearLayout mBottomLayout;

    private InventoryManageActivity mActivity = this;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_inventory_manage;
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
                Intent intent = new Intent(mActivity, InventoryMagageAddActivity.class);
                startActivity(intent);
            }
        });

        // FragmentStatePagerAdapter can destroy off-screen fragments and ask for them again, so
        // getItem builds a new fragment on every call.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Must follow setAdapter, since the tab strip builds its tabs from the adapter's count and
        // page titles.
        mTabLayout.setViewPager(mViewPager);
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles = {"库存管理", "入库记录", "出库记录"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return InventoryManageFragment.newInstance(TYPE_MANAGE);
            } else if (i == 1) {
                return InventoryManageFragment.newInstance(TYPE_PUT_IN);
            } else if (i == 2) {
                return InventoryManageFragment.newInstance(TYPE_OUTBOUND);
            }
            // Any index outside 0 to 2 falls back to the manage list; with getCount fixed at 3,
            // the pager never asks for such an index.
            return InventoryManageFragment.newInstance(TYPE_MANAGE);
        }

        @Override
        public int getCount() {
            // Three tabs, taken from the length of the titles array.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @OnClick(R.id.tv_export)
    void exportClick() {

    }
}
