/*
 * Binds SelectAuditActivity's title bar and three reviewer text views to their layout views, and
 * sends clicks on the three row layouts to the activity's onClick. The constructor must run after
 * the activity's layout is in place, because every lookup is required and fails if its view is
 * absent. unbind reverses all of this once, clearing the activity's fields and detaching the click
 * listeners.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SelectAuditActivity_ViewBinding implements Unbinder {

    /**
     * This stays non-null from construction until unbind. unbind uses it to detect a second call.
     */
    private SelectAuditActivity target;
    /**
     * The row views are kept so that unbind can remove the listeners it attached.
     */
    private View vOneLayout;
    private View vTwoLayout;
    private View vThreeLayout;

    @UiThread
    public SelectAuditActivity_ViewBinding(SelectAuditActivity activity) {
        // This binds against the activity's decor view, so the whole window hierarchy is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SelectAuditActivity_ViewBinding(final SelectAuditActivity target, View view) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mOne = Utils.findRequiredViewAsType(view, R.id.tv_one, "field 'mOne'", TextView.class);
        target.mTwo = Utils.findRequiredViewAsType(view, R.id.tv_two, "field 'mTwo'", TextView.class);
        target.mThree = Utils.findRequiredViewAsType(view, R.id.tv_three, "field 'mThree'", TextView.class);

        vOneLayout = Utils.findRequiredView(view, R.id.v_one_layuout, "method 'onClick'");
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open the
        // picker twice and overwrite mClickId between launches.
        vOneLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three rows call the same method; the activity tells them apart by the
                // clicked view's id.
                target.onClick(clickedView);
            }
        });

        vTwoLayout = Utils.findRequiredView(view, R.id.v_two_layout, "method 'onClick'");
        vTwoLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        vThreeLayout = Utils.findRequiredView(view, R.id.v_three_layout, "method 'onClick'");
        vThreeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectAuditActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mOne = null;
        target.mTwo = null;
        target.mThree = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity.
        vOneLayout.setOnClickListener(null);
        vOneLayout = null;
        vTwoLayout.setOnClickListener(null);
        vTwoLayout = null;
        vThreeLayout.setOnClickListener(null);
        vThreeLayout = null;
    }
}
