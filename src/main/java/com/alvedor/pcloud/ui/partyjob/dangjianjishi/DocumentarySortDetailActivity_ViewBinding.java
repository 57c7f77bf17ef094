/*
 * Connects the annotated fields of DocumentarySortDetailActivity to views in its layout and routes
 * clicks on the company row to its onClick. The one-argument constructor uses the window's decor
 * view as the search root. Each lookup throws if the id is missing or if the view has a different
 * type. unbind reverses this: it clears the target, nulls every field and removes the click
 * listener, and a second call throws.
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

public class DocumentarySortDetailActivity_ViewBinding implements Unbinder {
    private DocumentarySortDetailActivity target;

    /**
     * Kept so that unbind can remove the listener from the company row.
     */
    private View view2131298219;

    @UiThread
    public DocumentarySortDetailActivity_ViewBinding(DocumentarySortDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentarySortDetailActivity_ViewBinding(final DocumentarySortDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mDanWei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mDanWei'", TextView.class);
        target.mDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mDetailName'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.v_danwei_layout, "method 'onClick'");
        view2131298219 = view;
        // The debouncing listener ignores a second tap posted before the first is handled, so a
        // quick double tap opens SelectCompanyActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentarySortDetailActivity target = this.target;
        // The target is cleared first, so a second unbind fails here instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mDanWei = null;
        target.mDetailName = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        view2131298219.setOnClickListener(null);
        view2131298219 = null;
    }
}
