/*
 * Binds DocumentaryLooklActivity's title bar, refresh layout and list fields to views in its
 * layout. The one-argument constructor looks them up from the window's decor view, so the layout
 * must already be set. No click handlers are bound here.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DocumentaryLooklActivity_ViewBinding implements Unbinder {
    private DocumentaryLooklActivity target;

    @UiThread
    public DocumentaryLooklActivity_ViewBinding(DocumentaryLooklActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentaryLooklActivity_ViewBinding(DocumentaryLooklActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentaryLooklActivity target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
