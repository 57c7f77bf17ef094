/*
 * Generated binding for the activity's own views. It finds the title bar, the list, the refresh
 * layout and the bottom bar by id and stores them in the activity's fields, which setupViews then
 * uses. unbind clears those fields once; calling it again throws.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitdo;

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

public class ReceiveFileWaitDoActivity_ViewBinding implements Unbinder {
  private ReceiveFileWaitDoActivity target;

  @UiThread
  public ReceiveFileWaitDoActivity_ViewBinding(ReceiveFileWaitDoActivity target) {
    // With no source view given, ids are looked up in the window's decor view, so the layout must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveFileWaitDoActivity_ViewBinding(ReceiveFileWaitDoActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // without ll_bottom_bar fails here instead of later, when the bar is shown.
    target.ll_bottom_bar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveFileWaitDoActivity target = this.target;
    // Guards against a repeated unbind; target is cleared before the fields, so any later call
    // sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.refresh_layout = null;
    target.ll_bottom_bar = null;
  }
}
