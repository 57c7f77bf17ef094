/*
 * Butter Knife binding for SelectDepartmentCompanyActivity. The constructor looks up the search
 * bar, title bar, refresh layout and list by id under a root view and assigns them to the
 * activity's fields. unbind sets them back to null and works only once.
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

public class SelectDepartmentCompanyActivity_ViewBinding implements Unbinder {
  private SelectDepartmentCompanyActivity target;

  @UiThread
  public SelectDepartmentCompanyActivity_ViewBinding(SelectDepartmentCompanyActivity target) {
    // Defaults the root to the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepartmentCompanyActivity_ViewBinding(SelectDepartmentCompanyActivity target,
                                                     View source) {
    this.target = target;

    // Fails with an exception when the id is absent from the layout or the view is not a
    // SearchBar. The other three lookups below fail the same way.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_jmui_activity_my_contracts = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts, "field 'rv_jmui_activity_my_contracts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDepartmentCompanyActivity target = this.target;
    // Guards against a second unbind, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.rv_jmui_activity_my_contracts = null;
  }
}
