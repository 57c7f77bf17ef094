/*
 * Connects UseUpdateDataShenHeActivity to its layout: the constructor looks up six views by id
 * into the activity's fields and routes taps on the three filter rows to selectType, selectCompany
 * and selectDepart. unbind may run only once; it clears those fields and removes the row listeners
 * so the views no longer reach the activity.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseUpdateDataShenHeActivity_ViewBinding implements Unbinder {
  private UseUpdateDataShenHeActivity target;

  /**
   * These three are held only so unbind can remove their listeners, since the activity keeps no
   * fields for the rows.
   */
  private View viewSelectUserType;
  private View viewSelectCompany;
  private View viewSelectDepart;

  @UiThread
  public UseUpdateDataShenHeActivity_ViewBinding(UseUpdateDataShenHeActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseUpdateDataShenHeActivity_ViewBinding(final UseUpdateDataShenHeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_activity_select_user_type = Utils.findRequiredViewAsType(source, R.id.tv_activity_select_user_type, "field 'tv_activity_select_user_type'", TextView.class);
    target.tv_activity_select_company = Utils.findRequiredViewAsType(source, R.id.tv_activity_select_company, "field 'tv_activity_select_company'", TextView.class);
    target.tv_activity_select_depart = Utils.findRequiredViewAsType(source, R.id.tv_activity_select_depart, "field 'tv_activity_select_depart'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // Each required lookup throws if the id is absent, naming the bound field or method in the
    // error.
    view = Utils.findRequiredView(source, R.id.ll_activity_select_user_type, "method 'selectType'");
    viewSelectUserType = view;
    // Debouncing ignores a tap that follows another almost at once, so a double tap opens one
    // bottom sheet or picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_select_company, "method 'selectCompany'");
    viewSelectCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_select_depart, "method 'selectDepart'");
    viewSelectDepart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseUpdateDataShenHeActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_select_user_type = null;
    target.tv_activity_select_company = null;
    target.tv_activity_select_depart = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mTitleBar = null;

    // Removing the listeners keeps later taps on these rows from calling methods on the released
    // activity.
    viewSelectUserType.setOnClickListener(null);
    viewSelectUserType = null;
    viewSelectCompany.setOnClickListener(null);
    viewSelectCompany = null;
    viewSelectDepart.setOnClickListener(null);
    viewSelectDepart = null;
  }
}
