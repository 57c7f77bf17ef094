/*
 * Fills MattersAuditSingleFragment's recycler_view and refresh_layout fields from a root view and
 * nulls them in unbind. The lookup fails if either view is missing or has the wrong type. unbind
 * is valid only once after construction.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MattersAuditSingleFragment_ViewBinding implements Unbinder {

    private MattersAuditSingleFragment target;

    @UiThread
    public MattersAuditSingleFragment_ViewBinding(MattersAuditSingleFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MattersAuditSingleFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind finds target null and throws.
        target = null;

        fragment.mRecyclerView = null;
        fragment.mRefreshLayout = null;
    }
}
