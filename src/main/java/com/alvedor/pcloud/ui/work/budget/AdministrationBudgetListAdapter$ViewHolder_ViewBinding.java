/*
 * Assigns and clears the four TextView fields of one AdministrationBudgetListAdapter.ViewHolder.
 * The constructor resolves each id inside source, which is the row's view, and unbind sets every
 * field back to null.
 */
package com.alvedor.pcloud.ui.work.budget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class AdministrationBudgetListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdministrationBudgetListAdapter.ViewHolder target;

  @UiThread
  public AdministrationBudgetListAdapter$ViewHolder_ViewBinding(
      AdministrationBudgetListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups are limited to source, so these ids only need to be unique within one row layout. A
    // missing id or a view of the wrong type throws.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvBudgetNum = Utils.findRequiredViewAsType(source, R.id.tv_budget_num, "field 'mTvBudgetNum'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministrationBudgetListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDepartment = null;
    target.mTvBudgetNum = null;
    target.mTvDate = null;
  }
}
