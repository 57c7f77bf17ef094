/*
 * Fills the fragment's recycler view and refresh layout from the root view by id, failing when
 * either is missing or of the wrong type, and clears both fields on unbind.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssessmentScoreFragment_ViewBinding implements Unbinder {
  private AssessmentScoreFragment target;

  @UiThread
  public AssessmentScoreFragment_ViewBinding(AssessmentScoreFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentScoreFragment target = this.target;
    // Target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
