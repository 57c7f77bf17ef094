/*
 * Connects the activity to its layout by looking up six views under a root view and storing them
 * in the activity's fields. It then finds three clickable rows and gives each a debouncing click
 * handler that calls selectType, selectCompany or selectDepart on the activity. The three row
 * views are kept in fields so that unbind can detach their listeners later. unbind clears every
 * reference and may run only once, because a second call finds target already null and throws.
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

public class UserRegisterShenHeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is what makes a
   * repeated unbind throw.
   */
  private UserRegisterShenHeActivity target;

  /**
   * Row whose click calls selectType, kept only so unbind can remove its listener; the next two
   * fields do the same for the company and department rows.
   */
  private View view2131296435;

  private View view2131296434;

  private View view2131296433;

  @UiThread
  public UserRegisterShenHeActivity_ViewBinding(UserRegisterShenHeActivity target) {
    // Searches from the window's decor view, so every id bound below must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterShenHeActivity_ViewBinding(final UserRegisterShenHeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error, so a layout change fails right away instead of
    // leaving a null field.
    target.tv_activity_select_user_type = Utils.findRequiredViewAsType(source, R.id.tv_activity_select_user_type, "field 'tv_activity_select_user_type'", TextView.class);
    target.tv_activity_select_company = Utils.findRequiredViewAsType(source, R.id.tv_activity_select_company, "field 'tv_activity_select_company'", TextView.class);
    target.tv_activity_select_depart = Utils.findRequiredViewAsType(source, R.id.tv_activity_select_depart, "field 'tv_activity_select_depart'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The local view is reused for each clickable row and is stored in its own field before its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_activity_select_user_type, "method 'selectType'");
    view2131296435 = view;
    // The debouncing listener drops a click that follows an already handled one before the main
    // thread re-enables clicks, so a fast double tap calls selectType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_select_company, "method 'selectCompany'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_select_depart, "method 'selectDepart'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectDepart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterShenHeActivity target = this.target;
    // Reading and nulling target first makes the method fail fast on a second call, before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_select_user_type = null;
    target.tv_activity_select_company = null;
    target.tv_activity_select_depart = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mTitleBar = null;

    // The listeners capture target, so detaching them also releases the activity from these views.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
