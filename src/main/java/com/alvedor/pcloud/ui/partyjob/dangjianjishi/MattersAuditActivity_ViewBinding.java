/*
 * Connects the title bar, tab layout and view pager fields of MattersAuditActivity to views found
 * under the given root, or under the window's decor view when only the activity is passed. Each
 * lookup throws if the id is missing or if the view is of another type. unbind clears the target
 * first and then nulls the three fields, so a second call throws instead of running twice.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MattersAuditActivity_ViewBinding implements Unbinder {
    private MattersAuditActivity target;

    @UiThread
    public MattersAuditActivity_ViewBinding(MattersAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MattersAuditActivity_ViewBinding(MattersAuditActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MattersAuditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
