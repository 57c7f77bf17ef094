/*
 * Connects HandleSendFileActivity's title bar, list and refresh layout to views in its window, and
 * clears them on unbind. These fields must be assigned before setupViews uses them, and unbind may
 * be called only once.
 */
package com.alvedor.pcloud.ui.work.dofile.send.handle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HandleSendFileActivity_ViewBinding implements Unbinder {
    private HandleSendFileActivity target;

    @UiThread
    public HandleSendFileActivity_ViewBinding(HandleSendFileActivity target) {
        // The decor view is the root of the whole window, so the ids are found anywhere in the
        // content layout. The layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandleSendFileActivity_ViewBinding(HandleSendFileActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field name if the id is missing or the view has
        // another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleSendFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.refresh_layout = null;
    }
}
