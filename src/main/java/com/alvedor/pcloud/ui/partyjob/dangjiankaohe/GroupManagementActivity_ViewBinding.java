/*
 * Connects GroupManagementActivity's three @BindView fields to views by id when bound, and sets
 * them back to null on unbind.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupManagementActivity_ViewBinding implements Unbinder {
  private GroupManagementActivity target;

  @UiThread
  public GroupManagementActivity_ViewBinding(GroupManagementActivity target) {
    // Searches the activity's decor view, so the content layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagementActivity_ViewBinding(GroupManagementActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, so
    // the layout must contain all three views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagementActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
