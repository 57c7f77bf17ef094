/*
 * Connects WorkStatisticsActivity's four view fields to views in its window and clears them again.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up the title bar, list, refresh layout and multi-state layout; each one is required and
 * cast to its field's type. unbind nulls the fields and may run only once.
 */
package com.alvedor.pcloud.ui.work.notice.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.multistatelayout.MultiStateLayout;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings are already cleared.
     */
    private WorkStatisticsActivity target;

    @UiThread
    public WorkStatisticsActivity_ViewBinding(WorkStatisticsActivity target) {
        // The decor view holds the activity's content, so the content view must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkStatisticsActivity_ViewBinding(WorkStatisticsActivity target, View source) {
        // Each lookup below throws if its id is missing or the view has the wrong type, naming the
        // field in the message.
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mMultiStateLayout = Utils.findRequiredViewAsType(source, R.id.multi_state_layout, "field 'mMultiStateLayout'", MultiStateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkStatisticsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mMultiStateLayout = null;
    }
}
