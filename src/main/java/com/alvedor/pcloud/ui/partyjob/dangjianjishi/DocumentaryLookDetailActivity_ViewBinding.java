/*
 * Binds DocumentaryLookDetailActivity's annotated fields to views in its layout and routes taps on
 * the two picker rows to its onClick. The one-argument constructor binds against the window's
 * decor view, so the layout must already be set when it runs. unbind clears the fields and the
 * listeners and may run only once.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DocumentaryLookDetailActivity_ViewBinding implements Unbinder {
    private DocumentaryLookDetailActivity target;

    /**
     * Kept so unbind can remove the click listeners set here.
     */
    private View viewDanweiLayout;
    private View viewBumenLayout;

    @UiThread
    public DocumentaryLookDetailActivity_ViewBinding(DocumentaryLookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentaryLookDetailActivity_ViewBinding(final DocumentaryLookDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mDanWei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mDanWei'", TextView.class);
        target.mBuMen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'mBuMen'", TextView.class);
        target.mDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mDetailName'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);


        viewDanweiLayout = Utils.findRequiredView(source, R.id.v_danwei_layout, "method 'onClick'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before its posted reset
        // runs, so a quick double tap starts the picker only once.
        viewDanweiLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        viewBumenLayout = Utils.findRequiredView(source, R.id.v_bumen_layout, "method 'onClick'");
        viewBumenLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentaryLookDetailActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mDanWei = null;
        target.mBuMen = null;
        target.mDetailName = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        // Clearing the listeners stops these views from holding the activity through their click
        // handlers.
        viewDanweiLayout.setOnClickListener(null);
        viewDanweiLayout = null;
        viewBumenLayout.setOnClickListener(null);
        viewBumenLayout = null;
    }
}
