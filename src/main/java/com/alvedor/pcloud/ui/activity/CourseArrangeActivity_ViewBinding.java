/*
 * Binds the activity's title bar, refresh layout and recycler view by ID, and unbind nulls those
 * three fields, throwing if it has already run once.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseArrangeActivity_ViewBinding implements Unbinder {
  private CourseArrangeActivity target;

  @UiThread
  public CourseArrangeActivity_ViewBinding(CourseArrangeActivity target) {
    // This form searches the activity's decor view, so the content view must already be set when
    // it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseArrangeActivity_ViewBinding(CourseArrangeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes any later unbind fail at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
