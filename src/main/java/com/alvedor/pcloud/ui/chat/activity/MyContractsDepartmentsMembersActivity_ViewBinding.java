/*
 * Binds the four views that MyContractsDepartmentsMembersActivity uses from its layout into its
 * fields, and nulls them on unbind. The lookups are required, so a missing id or a wrong type
 * throws during binding and names the field. The managers list in the shared layout is left
 * unbound.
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

public class MyContractsDepartmentsMembersActivity_ViewBinding implements Unbinder {
  private MyContractsDepartmentsMembersActivity target;

  @UiThread
  public MyContractsDepartmentsMembersActivity_ViewBinding(
      MyContractsDepartmentsMembersActivity target) {
    // Uses the window's decor view as the root, so the whole content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractsDepartmentsMembersActivity_ViewBinding(
      MyContractsDepartmentsMembersActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_jmui_activity_my_contracts = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts, "field 'rv_jmui_activity_my_contracts'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractsDepartmentsMembersActivity target = this.target;
    // A second unbind throws here; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.rv_jmui_activity_my_contracts = null;
    target.searchBar = null;
  }
}
