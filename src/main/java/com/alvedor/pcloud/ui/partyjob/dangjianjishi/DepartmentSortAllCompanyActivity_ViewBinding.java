/*
 * Binds the title bar, refresh layout and recycler view of DepartmentSortAllCompanyActivity, and
 * sends clicks on the company-picker area to its onClick. unbind nulls those fields and detaches
 * that listener. The clickable view is kept in a field only so unbind can reach it.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepartmentSortAllCompanyActivity_ViewBinding implements Unbinder {
  private DepartmentSortAllCompanyActivity target;

  private View danweiLayoutView;

  @UiThread
  public DepartmentSortAllCompanyActivity_ViewBinding(DepartmentSortAllCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentSortAllCompanyActivity_ViewBinding(final DepartmentSortAllCompanyActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    danweiLayoutView = Utils.findRequiredView(source, R.id.v_danwei_layout, "method 'onClick'");
    view = danweiLayoutView;
    // DebouncingOnClickListener collapses rapid repeat clicks into one, so a quick double tap
    // opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentSortAllCompanyActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener stops its closure keeping the activity reachable after unbind.
    danweiLayoutView.setOnClickListener(null);
    danweiLayoutView = null;
  }
}
