/*
 * Fills the fragment's RecyclerView and SmartRefreshLayout fields from the given root view and
 * clears them again in unbind. Each binding can be unbound only once, because unbind sets target
 * to null and a second call throws.
 */
package com.alvedor.pcloud.ui.work.inventorymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryManageFragment_ViewBinding implements Unbinder {
  private InventoryManageFragment target;

  @UiThread
  public InventoryManageFragment_ViewBinding(InventoryManageFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails if the id is not in the layout or the view is of
    // another type, and the quoted field name is used in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
