/*
 * Binds DepartmentScoreAuthorizationActivity's title bar, refresh layout and recycler view to
 * their views by id and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view. findRequiredViewAsType fails when a view is missing or has another
 * type, and names the field in its message.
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

public class DepartmentScoreAuthorizationActivity_ViewBinding implements Unbinder {
  private DepartmentScoreAuthorizationActivity target;

  @UiThread
  public DepartmentScoreAuthorizationActivity_ViewBinding(
      DepartmentScoreAuthorizationActivity target) {
    // Uses the whole window's view tree as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentScoreAuthorizationActivity_ViewBinding(
      DepartmentScoreAuthorizationActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentScoreAuthorizationActivity target = this.target;
    // The target is cleared before the fields, so unbind runs only once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
