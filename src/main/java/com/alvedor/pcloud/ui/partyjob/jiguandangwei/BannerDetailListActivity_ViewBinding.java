/*
 * Wires `BannerDetailListActivity`'s three `@BindView` fields to views found under a root view,
 * and clears them again in `unbind`. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.alvedor.pcloud.ui.partyjob.jiguandangwei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BannerDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and `unbind`; null afterwards, which is how a repeated `unbind`
   * is detected.
   */
  private BannerDetailListActivity target;

  @UiThread
  public BannerDetailListActivity_ViewBinding(BannerDetailListActivity target) {
    // Searches the whole window, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailListActivity_ViewBinding(BannerDetailListActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or has the wrong view type; the quoted
    // field name appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetailListActivity target = this.target;
    // A second `unbind` throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
