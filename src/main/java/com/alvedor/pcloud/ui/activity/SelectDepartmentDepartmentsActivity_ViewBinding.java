/*
 * Binds the views of a SelectDepartmentDepartmentsActivity to its fields and later releases them.
 * Construction looks up each required view by id under a root view and assigns it to the matching
 * field. unbind reverses this once by nulling every field, and a second call throws.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectDepartmentDepartmentsActivity_ViewBinding implements Unbinder {
  private SelectDepartmentDepartmentsActivity target;

  @UiThread
  public SelectDepartmentDepartmentsActivity_ViewBinding(SelectDepartmentDepartmentsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepartmentDepartmentsActivity_ViewBinding(SelectDepartmentDepartmentsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class, and
    // the quoted string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_jmui_activity_my_contracts = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts, "field 'rv_jmui_activity_my_contracts'", RecyclerView.class);
    target.rv_jmui_activity_my_contracts_managers = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts_managers, "field 'rv_jmui_activity_my_contracts_managers'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDepartmentDepartmentsActivity target = this.target;
    // The target is read into a local and the field is cleared first, which makes unbind one-shot:
    // a repeat call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.rv_jmui_activity_my_contracts = null;
    target.rv_jmui_activity_my_contracts_managers = null;
    target.searchBar = null;
  }
}
