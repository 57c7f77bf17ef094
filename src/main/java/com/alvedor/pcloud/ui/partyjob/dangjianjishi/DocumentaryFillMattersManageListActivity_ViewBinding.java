/*
 * Looks up the title bar, refresh layout and recycler view of
 * DocumentaryFillMattersManageListActivity and clears those fields again on unbind.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DocumentaryFillMattersManageListActivity_ViewBinding implements Unbinder {
  private DocumentaryFillMattersManageListActivity target;

  @UiThread
  public DocumentaryFillMattersManageListActivity_ViewBinding(
      DocumentaryFillMattersManageListActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentaryFillMattersManageListActivity_ViewBinding(
      DocumentaryFillMattersManageListActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view is of
    // another class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentaryFillMattersManageListActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
