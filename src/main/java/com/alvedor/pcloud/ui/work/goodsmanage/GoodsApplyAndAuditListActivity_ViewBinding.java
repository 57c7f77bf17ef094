/*
 * Connects GoodsApplyAndAuditListActivity's title bar, refresh layout and recycler view fields to
 * views found by id. The lookups search under a given root view. unbind clears those fields and
 * the stored target, and it may run only once.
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

public class GoodsApplyAndAuditListActivity_ViewBinding implements Unbinder {
  private GoodsApplyAndAuditListActivity target;

  @UiThread
  public GoodsApplyAndAuditListActivity_ViewBinding(GoodsApplyAndAuditListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsApplyAndAuditListActivity_ViewBinding(GoodsApplyAndAuditListActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type. The quoted field name is used
    // in the failure message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsApplyAndAuditListActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
