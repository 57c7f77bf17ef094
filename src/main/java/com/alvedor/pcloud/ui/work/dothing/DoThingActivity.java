/*
 * Shows a title bar over a four-tab swipe view, with one DoThingFragment list per tab.
 * launchActivity starts the screen. onCreate wires the title bar's two menu actions and the pager.
 * ViewPagerAdapter maps each tab position to a fragment type constant and a title string. The left
 * menu closes the screen and the right menu opens NewDoThingActivity.
 */
package com.alvedor.pcloud.ui.work.dothing;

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
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class DoThingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, DoThingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupViews dereferences the @BindView fields, so it must run after super.onCreate, by
        // which point those fields have to be filled.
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
                NewDoThingActivity.launchActivity(DoThingActivity.this);
            }
        });



        // With four tabs, a limit of 4 keeps every other page alive. Switching tabs then does not
        // re-create a fragment and re-run its first automatic refresh.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The tab layout reads the page count and titles from the adapter, so the adapter has to
        // be set on the pager before this call.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_thing;
    }


    /**
     * The page count comes from titles.length, so the titles array and the branches in getItem
     * must stay in the same order and length.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {


        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * This field initializer runs when the adapter is constructed and reads the enclosing
         * activity's resources. The entry order is the tab order.
         */
        private String[] titles = new String[] {

                getResources().getString(R.string.dothing_wfzd),
                getResources().getString(R.string.dothing_wcyd),
                getResources().getString(R.string.dothing_wjkd),
                getResources().getString(R.string.dothing_wfpd)

        };

        @Override
        public Fragment getItem(int position) {

            // Positions 0, 1, 2 and 3 map to type constants 1, 2, 3 and 4. Any position above 2
            // falls through to the last branch.
            if (position == 0) {
                return DoThingFragment.newInstance(DoThingFragment.DO_THING_FRAGMENT_MINE);
            }else if (position == 1) {
                return DoThingFragment.newInstance(DoThingFragment.DO_THING_FRAGMENT_MINE_JOIN);
            } else if (position == 2) {
                return DoThingFragment.newInstance(DoThingFragment.DO_THING_FRAGMENT_TYPE_MINE_JIANKONG);
            } else {
                return DoThingFragment.newInstance(DoThingFragment.DO_THING_FRAGMENT_TYPE_MINE_FENPEI);
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed directly without a bounds check, since the pager only asks for positions 0
            // to getCount()-1.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
