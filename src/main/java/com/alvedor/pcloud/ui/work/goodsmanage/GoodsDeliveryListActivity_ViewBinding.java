/*
 * Binds the title bar, refresh layout and recycler view of GoodsDeliveryListActivity to its fields
 * through ButterKnife, and clears them again on unbind.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsDeliveryListActivity_ViewBinding implements Unbinder {
  private GoodsDeliveryListActivity target;

  @UiThread
  public GoodsDeliveryListActivity_ViewBinding(GoodsDeliveryListActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDeliveryListActivity_ViewBinding(GoodsDeliveryListActivity target, View source) {
    this.target = target;

    // Fails with an exception if an id is missing or its view has a different type, rather than
    // leaving a field null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDeliveryListActivity target = this.target;
    // Nulling target first means a second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
