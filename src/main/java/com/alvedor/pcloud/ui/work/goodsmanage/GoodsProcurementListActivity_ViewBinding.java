/*
 * Looks up the title bar, refresh layout and recycler view by id and assigns them to the
 * activity's fields, then clears them again in unbind. Each lookup fails, naming the field, if the
 * view is missing or has another type.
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

public class GoodsProcurementListActivity_ViewBinding implements Unbinder {
  private GoodsProcurementListActivity target;

  @UiThread
  public GoodsProcurementListActivity_ViewBinding(GoodsProcurementListActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsProcurementListActivity_ViewBinding(GoodsProcurementListActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsProcurementListActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared on the first call so the
    // repeat can be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
