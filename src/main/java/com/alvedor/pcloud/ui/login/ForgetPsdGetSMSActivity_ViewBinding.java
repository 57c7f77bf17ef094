/*
 * Connects ForgetPsdGetSMSActivity's annotated fields and click methods to views in its layout,
 * and later undoes that. The constructor looks up two EditTexts, the send-code TextView and the
 * TitleBar. It gives the send-code view a click listener that calls getSmsMsg and the main button
 * one that calls login. Both clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.alvedor.pcloud.ui.login;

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

public class ForgetPsdGetSMSActivity_ViewBinding implements Unbinder
{
  private ForgetPsdGetSMSActivity target;

  private View view2131296354;

  private View view2131297512;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  @UiThread
  public ForgetPsdGetSMSActivity_ViewBinding(ForgetPsdGetSMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdGetSMSActivity_ViewBinding(final ForgetPsdGetSMSActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.et_activity_login_phone_phone_login = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone_phone_login, "field 'et_activity_login_phone_phone_login'", EditText.class);
    target.et_activity_login_sms_msg_psd_login = Utils.findRequiredViewAsType(source, R.id.et_activity_login_sms_msg_psd_login, "field 'et_activity_login_sms_msg_psd_login'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_login_phone_login_get_sms_msg, "field 'tv_activity_login_phone_login_get_sms_msg' and method 'getSmsMsg'");
    target.tv_activity_login_phone_login_get_sms_msg = Utils.castView(view, R.id.tv_activity_login_phone_login_get_sms_msg, "field 'tv_activity_login_phone_login_get_sms_msg'", TextView.class);
    view2131297512 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs getSmsMsg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getSmsMsg();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // This view backs only a click method, so it is looked up without being assigned to any field
    // of the activity.
    view = Utils.findRequiredView(source, R.id.btn_activity_login_login, "method 'login'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPsdGetSMSActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_activity_login_phone_phone_login = null;
    target.et_activity_login_sms_msg_psd_login = null;
    target.tv_activity_login_phone_login_get_sms_msg = null;
    target.mTitleBar = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
