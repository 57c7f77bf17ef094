/*
 * Finds the activity's title bar, tab strip and view pager by id and stores them in its fields,
 * then clears them again in unbind.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UnionFeedbackActivity_ViewBinding implements Unbinder {
    private UnionFeedbackActivity target;

    @UiThread
    public UnionFeedbackActivity_ViewBinding(UnionFeedbackActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionFeedbackActivity_ViewBinding(UnionFeedbackActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is missing from the layout or
        // the view has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionFeedbackActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
