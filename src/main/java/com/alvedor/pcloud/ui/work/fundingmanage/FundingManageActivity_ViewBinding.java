/*
 * Connects FundingManageActivity's views to its fields and its click handler. The constructor
 * looks up the title bar and the three entry views in the source view and stores the title bar in
 * mTitleBar. Clicks on each entry are routed to target.onClick through a
 * DebouncingOnClickListener. The entry views are kept in fields so that unbind can detach their
 * listeners later. unbind works only once and throws on any later call.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FundingManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private FundingManageActivity target;

  /**
   * view2131297568, view2131297583 and view2131297943 hold the tv_apply, tv_audit and
   * tv_procurement views, so unbind can remove their listeners.
   */
  private View view2131297568;

  private View view2131297583;

  private View view2131297943;

  @UiThread
  public FundingManageActivity_ViewBinding(FundingManageActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundingManageActivity_ViewBinding(final FundingManageActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the view is absent or of another type, and the quoted description
    // names the field in the error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view2131297568 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audit, "method 'onClick'");
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_procurement, "method 'onClick'");
    view2131297943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundingManageActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297943.setOnClickListener(null);
    view2131297943 = null;
  }
}
