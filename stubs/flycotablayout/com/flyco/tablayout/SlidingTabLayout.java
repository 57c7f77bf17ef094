/* Stand-in for FlycoTabLayout's SlidingTabLayout, written for this project from the app's calls; tabs titled from a ViewPager's adapter and kept in step with it. */
package com.flyco.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends TabStrip implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private PagerAdapter observed;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        if (observed != null) observed.unregisterDataSetObserver(observer);
        viewPager = vp;
        observed = vp.getAdapter();
        observed.registerDataSetObserver(observer);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence t = adapter.getPageTitle(i);
            titles.add(t == null ? "" : t.toString());
        }
        buildTabs(titles, null);
        select(viewPager.getCurrentItem());
    }

    @Override
    public void setCurrentTab(int position) {
        select(position);
        if (viewPager != null && viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
    }

    /**
     * Empty in this stub, so the underline jumps only when onPageSelected fires; the real
     * SlidingTabLayout uses the scroll offset here to slide its indicator as the page is dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
