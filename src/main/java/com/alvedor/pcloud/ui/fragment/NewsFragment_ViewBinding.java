/*
 * Fills the four NewsFragment view fields from the inflated layout when constructed and nulls them
 * on unbind. It attaches no click listeners, because the fragment wires its own in setupViews.
 */
package com.alvedor.pcloud.ui.fragment;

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

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;


    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the layout or has the wrong type, so the
        // error appears at bind time.
        target.mTitleBar =Utils.findRequiredViewAsType(source,R.id.title_bar,"field 'mTitleBar'",TitleBar.class);
        target.mRecyclerView =Utils.findRequiredViewAsType(source,R.id.recycler_view,"field 'mRecyclerView'",RecyclerView.class);
        target.mRefreshLayout =Utils.findRequiredViewAsType(source,R.id.refresh_layout,"field 'mRefreshLayout'",SmartRefreshLayout.class);
        target.mMultiStateLayout =Utils.findRequiredViewAsType(source,R.id.multi_state_layout,"field 'mMultiStateLayout'",MultiStateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar =null;
        target.mRecyclerView =null;
        target.mRefreshLayout =null;
        target.mMultiStateLayout =null;
    }
}
