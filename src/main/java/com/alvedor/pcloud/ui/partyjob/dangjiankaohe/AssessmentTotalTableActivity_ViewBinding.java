/*
 * Binds the title bar, refresh layout and list of AssessmentTotalTableActivity to their fields
 * with Butter Knife, and nulls them again in unbind.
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

public class AssessmentTotalTableActivity_ViewBinding implements Unbinder {
  private AssessmentTotalTableActivity target;

  @UiThread
  public AssessmentTotalTableActivity_ViewBinding(
      AssessmentTotalTableActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentTotalTableActivity_ViewBinding(
      AssessmentTotalTableActivity target, View source) {
    this.target = target;

    // Required lookups throw if a view is missing or has the wrong type, and the error names the
    // field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentTotalTableActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
