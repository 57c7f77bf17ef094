/*
 * Connects the four view fields of UnionManageListActivity to the views in its layout and nulls
 * them again. The one-argument form searches the window's decor view, the two-argument form
 * searches a given root view, and unbind may be called only once.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.multistatelayout.MultiStateLayout;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnionManageListActivity_ViewBinding implements Unbinder {
  private UnionManageListActivity target;

  @UiThread
  public UnionManageListActivity_ViewBinding(UnionManageListActivity target) {
    // Searching from the decor view covers the whole window, so the content view has to be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionManageListActivity_ViewBinding(UnionManageListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, using the quoted field
    // description in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMultiStateLayout = Utils.findRequiredViewAsType(source, R.id.multi_state_layout, "field 'mMultiStateLayout'", MultiStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionManageListActivity target = this.target;
    // target doubles as the "still bound" flag: it is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultiStateLayout = null;
  }
}
