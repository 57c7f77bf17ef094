/*
 * Binds the menu dialog's two label fields and sends clicks on the entry row and the close control
 * to the fragment's single onClick. Each listener is a debouncing listener, so quick repeated taps
 * count as one and the entry cannot launch the edit screen twice from a double tap. The two
 * clickable views are kept so unbind can detach their listeners; unbind throws if called twice.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilecheckin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class ReceiveMenuDialogFragment_ViewBinding implements Unbinder {
    private ReceiveMenuDialogFragment target;

    /**
     * Held only so unbind can remove the listener and drop the reference.
     */
    private View llSendMenuView;
    private View flCloseView;

    @UiThread
    public ReceiveMenuDialogFragment_ViewBinding(final ReceiveMenuDialogFragment target,
                                                 View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_cat_name = Utils.findRequiredViewAsType(source, R.id.tv_cat_name, "field 'tv_cat_name'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_send_menu, "method 'onClick'");
        llSendMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, and onClick picks its branch from that view's id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
        flCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveMenuDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_cat_name = null;

        // Listeners are removed before the references go, so the views no longer call back into
        // the released fragment.
        llSendMenuView.setOnClickListener(null);
        llSendMenuView = null;
        flCloseView.setOnClickListener(null);
        flCloseView = null;
    }
}
