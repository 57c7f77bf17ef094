/*
 * Connects PowerVerifyListActivity's @BindView fields and its @OnClick method to views in the
 * activity's layout, and clears them again on unbind. The single-argument constructor uses the
 * window's decor view as the root, so the content view must already be set when it runs. Each
 * required lookup throws if the id is missing or the view has the wrong type, and the message
 * names the field. Clicks on the filter row pass through a debouncing listener to target.onClick.
 */
package com.alvedor.pcloud.ui.mine.permissions;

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

public class PowerVerifyListActivity_ViewBinding implements Unbinder {
    private PowerVerifyListActivity target;

    /**
     * The filter row is held so unbind can detach its click listener.
     */
    private View view2131296444;

    @UiThread
    public PowerVerifyListActivity_ViewBinding(PowerVerifyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PowerVerifyListActivity_ViewBinding(final PowerVerifyListActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'mDepartment'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cl_power_verify_filter, "method 'onClick'");
        view2131296444 = view;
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
        PowerVerifyListActivity target = this.target;
        // Unbinding works only once. A second call throws, because target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mDepartment = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        view2131296444.setOnClickListener(null);
        view2131296444 = null;
    }
}
