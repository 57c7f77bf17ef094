/*
 * Injects the handle activity's title bar, recycler view, refresh layout and bottom bar, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so the content view must already be set when it runs. Each lookup is required, so a layout
 * missing any of the four ids fails at once, before setupViews can use a null field. unbind works
 * once and throws if called again.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilehandle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiveFileHandleActivity_ViewBinding implements Unbinder {
    private ReceiveFileHandleActivity target;

    @UiThread
    public ReceiveFileHandleActivity_ViewBinding(ReceiveFileHandleActivity target) {
        // The decor view holds the whole window hierarchy, so views anywhere in the activity
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveFileHandleActivity_ViewBinding(ReceiveFileHandleActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        // ll_bottom_bar must be a LinearLayout; the activity shows or hides it from the checkbox
        // handler.
        target.ll_bottom_bar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveFileHandleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.refresh_layout = null;
        target.ll_bottom_bar = null;
    }
}
