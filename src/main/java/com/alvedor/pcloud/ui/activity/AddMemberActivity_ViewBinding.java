/*
 * Wires AddMemberActivity's annotated fields and click handlers to views found under a root view,
 * and undoes that wiring in unbind. The one-argument constructor searches the window's decor view,
 * so it must run after the layout has been set. Each lookup fails at bind time if the id is
 * missing or the view has the wrong type. Both date views get debounced click listeners that
 * forward to joinTimeClick and expireTimeClick.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  /**
   * Holds the join-date view so unbind can detach its click listener; the field below does the
   * same for the expiry-date view.
   */
  private View view2131297840;

  private View view2131297738;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'mUnit'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mPrice'", EditText.class);
    // One lookup serves both the field and the click method, so the failure message names both if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_join_time, "field 'mJoinTime' and method 'joinTimeClick'");
    target.mJoinTime = Utils.castView(view, R.id.tv_join_time, "field 'mJoinTime'", TextView.class);
    view2131297840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expire_time, "field 'mExpireTime' and method 'expireTimeClick'");
    target.mExpireTime = Utils.castView(view, R.id.tv_expire_time, "field 'mExpireTime'", TextView.class);
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expireTimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws. Clearing the activity's fields
    // afterwards drops its references to the views.
    AddMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mName = null;
    target.mPhone = null;
    target.mUnit = null;
    target.mPrice = null;
    target.mJoinTime = null;
    target.mExpireTime = null;

    view2131297840.setOnClickListener(null);
    view2131297840 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
  }
}
