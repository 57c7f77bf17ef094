/*
 * Binds the five views that MyContractsDepartmentsActivity uses, including the separate managers
 * RecyclerView, into its fields, and nulls them again on unbind. Every lookup is required: a
 * missing id or a mismatched type throws at bind time and names the field in the message, so the
 * layout must contain all five views.
 */
package com.alvedor.pcloud.ui.chat.activity;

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

public class MyContractsDepartmentsActivity_ViewBinding implements Unbinder {
  private MyContractsDepartmentsActivity target;

  @UiThread
  public MyContractsDepartmentsActivity_ViewBinding(MyContractsDepartmentsActivity target) {
    // Using the decor view as the root means the lookups search the entire window content that the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractsDepartmentsActivity_ViewBinding(MyContractsDepartmentsActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_jmui_activity_my_contracts = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts, "field 'rv_jmui_activity_my_contracts'", RecyclerView.class);
    target.rv_jmui_activity_my_contracts_managers = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts_managers, "field 'rv_jmui_activity_my_contracts_managers'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractsDepartmentsActivity target = this.target;
    // Guards against a double unbind; because target is nulled first, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to its views once unbound.
    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.rv_jmui_activity_my_contracts = null;
    target.rv_jmui_activity_my_contracts_managers = null;
    target.searchBar = null;
  }
}
