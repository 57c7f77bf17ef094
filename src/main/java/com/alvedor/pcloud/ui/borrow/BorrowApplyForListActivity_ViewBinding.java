/*
 * Connects the title bar, list, refresh layout and multi-state layout of
 * BorrowApplyForListActivity to views in its window, and releases them on unbind. Each field is
 * filled from a required lookup by id. unbind nulls the target and then every field, and a
 * repeated unbind throws.
 */
package com.alvedor.pcloud.ui.borrow;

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

public class BorrowApplyForListActivity_ViewBinding implements Unbinder {
    private BorrowApplyForListActivity target;

    @UiThread
    public BorrowApplyForListActivity_ViewBinding(BorrowApplyForListActivity target) {
        // Uses the window's decor view as the search root, so the lookups see the whole content
        // the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BorrowApplyForListActivity_ViewBinding(BorrowApplyForListActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mMultiStateLayout = Utils.findRequiredViewAsType(source, R.id.multi_state_layout, "field 'mMultiStateLayout'", MultiStateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowApplyForListActivity target = this.target;
        // The target is cleared before the fields are nulled, so calling unbind twice fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mMultiStateLayout = null;
    }
}
