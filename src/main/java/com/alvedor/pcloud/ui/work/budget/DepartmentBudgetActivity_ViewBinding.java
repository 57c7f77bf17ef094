/*
 * Connects DepartmentBudgetActivity's fields and onViewClicked to views. The single-argument
 * constructor passes the activity's decor view as the search root. The two-argument constructor
 * assigns nine view fields and puts debounced listeners on the year and month rows. unbind clears
 * every field and listener and may be called only once.
 */
package com.alvedor.pcloud.ui.work.budget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.refactor.multistatelayout.MultiStateLayout;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepartmentBudgetActivity_ViewBinding implements Unbinder {
  private DepartmentBudgetActivity target;

  /**
   * Kept for unbind, which removes the year row's listener. view7f0902bf holds the month row.
   */
  private View view7f0902c0;

  private View view7f0902bf;

  @UiThread
  public DepartmentBudgetActivity_ViewBinding(DepartmentBudgetActivity target) {
    // The decor view covers the whole window, so every id is searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentBudgetActivity_ViewBinding(final DepartmentBudgetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or its view has a different type. A layout
    // mismatch surfaces as soon as the activity binds.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'mTvDateYear'", TextView.class);
    target.mTvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'mTvDateMonth'", TextView.class);
    // tv_department and tv_budget are bound as TextViews like the others, and unbind clears them
    // with the rest.
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'mTvBudget'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMultiStateLayout = Utils.findRequiredViewAsType(source, R.id.multi_state_layout, "field 'mMultiStateLayout'", MultiStateLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_date_year, "method 'onViewClicked'");
    view7f0902c0 = view;
    // Quick repeat taps are dropped by DebouncingOnClickListener. Accepted taps reach
    // onViewClicked with the row view, whose id selects the toast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_month, "method 'onViewClicked'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentBudgetActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvDateYear = null;
    target.mTvDateMonth = null;
    target.mTvDepartment = null;
    target.mTvBudget = null;
    target.mTvTotal = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultiStateLayout = null;

    // Clearing the listeners stops the row views from keeping the activity reachable.
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
