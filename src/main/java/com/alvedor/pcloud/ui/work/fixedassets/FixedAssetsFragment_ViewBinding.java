/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout under the given root view and stores
 * them in its fields, throwing if either id is missing or has the wrong type. unbind sets both
 * fields back to null, so the fragment must not use them after that.
 */
package com.alvedor.pcloud.ui.work.fixedassets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FixedAssetsFragment_ViewBinding implements Unbinder {
  private FixedAssetsFragment target;

  @UiThread
  public FixedAssetsFragment_ViewBinding(FixedAssetsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedAssetsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
