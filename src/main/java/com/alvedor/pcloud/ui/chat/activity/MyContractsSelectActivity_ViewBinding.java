/*
 * Connects MyContractsSelectActivity to its layout for ButterKnife. The constructors look up the
 * title bar, refresh layout and recycler view by resource id and store them in the activity's
 * fields. unbind clears those fields again, and each binding object can be unbound once.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyContractsSelectActivity_ViewBinding implements Unbinder {
  private MyContractsSelectActivity target;

  @UiThread
  public MyContractsSelectActivity_ViewBinding(MyContractsSelectActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractsSelectActivity_ViewBinding(MyContractsSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_jmui_activity_my_contracts = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts, "field 'rv_jmui_activity_my_contracts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractsSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a second unbind fail at the check
    // above.
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.rv_jmui_activity_my_contracts = null;
  }
}
