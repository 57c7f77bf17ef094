/*
 * Binds the InstituteFragment's list, refresh layout and edit bar from an inflated view, and
 * routes taps on the expedite-cost and confirm-payment views to the fragment's click methods. The
 * constructor runs on the UI thread against the fragment's root view. unbind reverses the binding
 * once by nulling the fragment's fields and detaching both listeners, and a second call throws.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InstituteFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private InstituteFragment target;

    /**
     * Kept so unbind can detach the listener installed on this view.
     */
    private View view2131297674;

    private View view2131297737;

    @UiThread
    public InstituteFragment_ViewBinding(final InstituteFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is absent or of another type, so the
        // layout must contain all three views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'mEditLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_expedite_cost, "method 'expediteCostClick'");
        view2131297737 = view;
        // DebouncingOnClickListener drops clicks that arrive while one is already being handled,
        // so a double tap calls expediteCostClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expediteCostClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "method 'confirmPaymentClick'");
        view2131297674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmPaymentClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment's views are released.
        InstituteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEditLayout = null;

        // Removing the listeners means the anonymous classes, which capture target, no longer hold
        // the fragment through the view.
        view2131297737.setOnClickListener(null);
        view2131297737 = null;
        view2131297674.setOnClickListener(null);
        view2131297674 = null;
    }
}
