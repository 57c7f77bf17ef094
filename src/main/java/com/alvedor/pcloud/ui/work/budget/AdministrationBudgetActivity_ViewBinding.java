/*
 * Connects AdministrationBudgetActivity's annotated fields and its click handler to real views.
 * The one-argument constructor searches the activity's decor view. The two-argument constructor
 * assigns each field and puts debounced click listeners on the year and month rows. unbind undoes
 * all of this and may run only once.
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

public class AdministrationBudgetActivity_ViewBinding implements Unbinder {
  private AdministrationBudgetActivity target;

  /**
   * Kept so unbind can detach the year row's listener. view7f0902bf does the same for the month
   * row.
   */
  private View view7f0902c0;

  private View view7f0902bf;

  @UiThread
  public AdministrationBudgetActivity_ViewBinding(AdministrationBudgetActivity target) {
    // Passing the decor view means every id is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdministrationBudgetActivity_ViewBinding(final AdministrationBudgetActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view has another type. A layout
    // without one of these ids therefore fails here, at bind time, not later in the activity.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'mTvDateYear'", TextView.class);
    target.mTvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'mTvDateMonth'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMultiStateLayout = Utils.findRequiredViewAsType(source, R.id.multi_state_layout, "field 'mMultiStateLayout'", MultiStateLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_date_year, "method 'onViewClicked'");
    view7f0902c0 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the others to doClick,
    // which forwards the clicked view to onViewClicked.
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
    AdministrationBudgetActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvDateYear = null;
    target.mTvDateMonth = null;
    target.mTvTotal = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultiStateLayout = null;

    // Removing the listeners drops the references to the activity that the row views were holding.
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
