/*
 * Looks up the title bar and recycler view for FlowChartActivity and stores them in its mTitleBar
 * and mRecyclerView fields. unbind nulls both fields and the stored target.
 */
package com.alvedor.pcloud.ui.work.dofile.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FlowChartActivity_ViewBinding implements Unbinder {
    private FlowChartActivity target;

    @UiThread
    public FlowChartActivity_ViewBinding(FlowChartActivity target) {
        // Roots the lookups at the window's decor view, so the content view has to be in place
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowChartActivity_ViewBinding(FlowChartActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // A missing or wrongly typed recycler_view makes this throw, with the field name in the
        // message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlowChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
