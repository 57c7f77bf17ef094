/*
 * Wires the sensitive words activity to its layout. It finds and casts the title bar, refresh
 * layout and recycler view into the activity's fields, and attaches a click listener to the
 * permissions view that calls settingPermissionsClick. That view is kept in a field so that unbind
 * can remove its listener before all view fields are cleared. DebouncingOnClickListener filters
 * repeated clicks that arrive in quick succession.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SensitiveWordsManagementActivity_ViewBinding implements Unbinder {
    private SensitiveWordsManagementActivity target;

    private View view2131298024;

    @UiThread
    public SensitiveWordsManagementActivity_ViewBinding(SensitiveWordsManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SensitiveWordsManagementActivity_ViewBinding(final SensitiveWordsManagementActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // Found without a cast because it only needs a click listener.
        view = Utils.findRequiredView(source, R.id.tv_setting_permissions, "method 'settingPermissionsClick'");
        view2131298024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.settingPermissionsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SensitiveWordsManagementActivity target = this.target;
        // Throws on a second unbind, since the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        // Detaches the listener so the view no longer calls into the activity after unbinding.
        view2131298024.setOnClickListener(null);
        view2131298024 = null;
    }
}
