/*
 * Fills and clears the four TextView fields of DepartmentBudgetListAdapter.ViewHolder. The
 * constructor looks up each view by id in the row view and stores it on the target. unbind nulls
 * those fields again and may run only once per binding instance.
 */
package com.alvedor.pcloud.ui.work.budget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class DepartmentBudgetListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepartmentBudgetListAdapter.ViewHolder target;

  @UiThread
  public DepartmentBudgetListAdapter$ViewHolder_ViewBinding(
      DepartmentBudgetListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name appears in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBudgetNum = Utils.findRequiredViewAsType(source, R.id.tv_budget_num, "field 'mTvBudgetNum'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentBudgetListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBudgetNum = null;
    target.mTvDate = null;
    target.mTvRemark = null;
  }
}
