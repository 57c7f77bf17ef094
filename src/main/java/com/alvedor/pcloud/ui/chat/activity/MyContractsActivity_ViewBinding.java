/*
 * Binds the four views that MyContractsActivity reads (title bar, refresh layout, RecyclerView and
 * search bar) into its fields, and clears them again on unbind. One instance serves one activity
 * from construction until unbind, and cannot be reused after that.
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

public class MyContractsActivity_ViewBinding implements Unbinder {
  private MyContractsActivity target;

  @UiThread
  public MyContractsActivity_ViewBinding(MyContractsActivity target) {
    // Binding against the window's decor view makes the lookups search the whole activity content,
    // so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractsActivity_ViewBinding(MyContractsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws here, and the
    // message names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_jmui_activity_my_contracts = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts, "field 'rv_jmui_activity_my_contracts'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractsActivity target = this.target;
    // A second unbind fails fast here instead of quietly nulling fields on an activity that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.rv_jmui_activity_my_contracts = null;
    target.searchBar = null;
  }
}
