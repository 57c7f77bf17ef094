/*
 * Connects NoticeRepliedFragment's two view fields to views found under a given root, and clears
 * them later. The constructor looks up recycler_view and refresh_layout, and each is required and
 * cast to its field's type. unbind nulls both fields and may run only once.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeRepliedFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already cleared.
     */
    private NoticeRepliedFragment target;

    @UiThread
    public NoticeRepliedFragment_ViewBinding(NoticeRepliedFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeRepliedFragment target = this.target;
        // A second unbind fails here with IllegalStateException and does not silently do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
