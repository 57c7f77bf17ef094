/*
 * Binds the fragment's list and refresh layout by id and routes clicks on btn_press to the
 * fragment's onClick; unbind undoes both.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnionFeedbackNeedReplyFragment_ViewBinding implements Unbinder {
    private UnionFeedbackNeedReplyFragment target;
    private View viewBtnPress;

    @UiThread
    public UnionFeedbackNeedReplyFragment_ViewBinding(final UnionFeedbackNeedReplyFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The button is kept in a field, not on the target, so unbind can remove its listener
        // later.
        viewBtnPress = Utils.findRequiredView(source, R.id.btn_press, "method 'onClick'");
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a fast double tap reaches onClick once.
        viewBtnPress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionFeedbackNeedReplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Removing the listener stops the button from calling into a fragment whose bindings are
        // gone.
        viewBtnPress.setOnClickListener(null);
        viewBtnPress = null;
    }
}
