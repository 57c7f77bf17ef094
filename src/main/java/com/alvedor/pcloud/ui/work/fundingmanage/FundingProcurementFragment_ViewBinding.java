/*
 * Binds FundingProcurementFragment's recycler view and refresh layout fields from the fragment's
 * own view, passed in as source. unbind sets both fields back to null and throws if it is called a
 * second time.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FundingProcurementFragment_ViewBinding implements Unbinder {
  private FundingProcurementFragment target;

  @UiThread
  public FundingProcurementFragment_ViewBinding(FundingProcurementFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the view is absent from source or has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundingProcurementFragment target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's setupViews and callbacks would fail if they ran, so unbinding
    // must come after the fragment's views are no longer used.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
