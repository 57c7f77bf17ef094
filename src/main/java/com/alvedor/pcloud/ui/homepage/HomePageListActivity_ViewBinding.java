/*
 * Assigns HomePageListActivity's three @BindView fields from a view tree and clears them again.
 * The one-argument constructor roots the lookup at the window's decor view, so the content view
 * must already be set. findRequiredViewAsType fails when an id is absent or of the wrong type,
 * naming the field in its message. unbind nulls the fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.alvedor.pcloud.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageListActivity_ViewBinding implements Unbinder {
  private HomePageListActivity target;

  @UiThread
  public HomePageListActivity_ViewBinding(HomePageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageListActivity_ViewBinding(HomePageListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
