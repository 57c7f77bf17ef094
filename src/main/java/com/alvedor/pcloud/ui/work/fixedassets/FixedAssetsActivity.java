/*
 * Hosts the fixed-asset screen as four swipeable tabs, each a FixedAssetsFragment created with one
 * of the TYPE_ constants. setupViews wires the title bar so that left finishes the activity and
 * right opens ScanCodeActivity. It then attaches ViewPagerAdapter to the pager and links the tab
 * strip to that pager, so the tabs take their count and labels from the adapter's titles array.
 * The add button opens FixedAssetsAddActivity with no extras, which gives an empty creation form.
 */
package com.alvedor.pcloud.ui.work.fixedassets;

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
import com.alvedor.pcloud.ui.activity.ScanCodeActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

//固定资产
public class FixedAssetsActivity extends BaseActivity {
    /**
     * List kinds passed to FixedAssetsFragment.newInstance; pager position p maps to type p + 1.
     */
    public static final int TYPE_FIXEDASSETS=1;
    public static final int TYPE_SCRAP_ASSET=2;
    public static final int TYPE_SCRAP_APPLY=3;
    public static final int TYPE_SCRAP_AUDIT=4;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.v_bottom_layout)
    LinearLayout mBottomLayout;

    /**
     * Kept so that anonymous listeners can refer to the activity, because inside them "this" is
     * the listener.
     */
    private FixedAssetsActivity mActivity=this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the @BindView fields, so those views must already be bound when this runs.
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
                ScanCodeActivity.launchActivity(mActivity);

            }
        });
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The adapter has to be set first, because the tab layout reads its pages and titles from
        // the pager.
        mTabLayout.setViewPager(mViewPager);
    }
    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_new_fixed_assets;
    }

    @OnClick(R.id.tv_add)
    void addClick(){

        startActivity(new Intent(mActivity,FixedAssetsAddActivity.class));

    }
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The array length sets the page count to 4, and its order must match the positions
         * handled in getItem.
         */
        private String[] titles={"固定资产","报废资产","报废申请","报废审核"};
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position==0){
                return FixedAssetsFragment.newInstance(TYPE_FIXEDASSETS);
            }else if (position==1){
                return FixedAssetsFragment.newInstance(TYPE_SCRAP_ASSET);

            }else if (position==2){
                return FixedAssetsFragment.newInstance(TYPE_SCRAP_APPLY);

            }else if (position==3){
                return FixedAssetsFragment.newInstance(TYPE_SCRAP_AUDIT);

            }
            return FixedAssetsFragment.newInstance(TYPE_FIXEDASSETS);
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
