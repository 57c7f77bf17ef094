/*
 * Assigns the replied page's recycler view and refresh layout from the fragment's view by id, and
 * nulls them in unbind.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnionFeedbackRepliedFragment_ViewBinding implements Unbinder {
    private UnionFeedbackRepliedFragment target;

    @UiThread
    public UnionFeedbackRepliedFragment_ViewBinding(UnionFeedbackRepliedFragment target, View source) {
        this.target = target;

        // Either lookup throws with the quoted field name if the id is absent or the view has
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionFeedbackRepliedFragment target = this.target;
        // Only the first unbind succeeds; the next one throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
