/*
 * Binds the login layout's views to LoginActivity's fields and wires four click handlers, then
 * undoes it all on unbind. The constructor looks each required id up under the source view and
 * assigns it to the target. The views that carry a listener are also kept in view fields, so
 * unbind can detach them. Each listener is a DebouncingOnClickListener forwarding to a target
 * method. unbind clears target first and may run only once.
 */
package com.alvedor.pcloud.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.alvedor.pcloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where null marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Send-code view, kept so unbind can remove its listener.
   */
  private View view2131297512;

  /**
   * Login button, kept only to detach its listener.
   */
  private View view2131296354;

  private View view2131297511;

  private View view2131297513;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.rl_activity_login_name_psd_login = Utils.findRequiredViewAsType(source, R.id.rl_activity_login_name_psd_login, "field 'rl_activity_login_name_psd_login'", RelativeLayout.class);
    target.et_activity_login_phone_psd_login = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone_psd_login, "field 'et_activity_login_phone_psd_login'", EditText.class);
    target.et_activity_login_password_psd_login = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password_psd_login, "field 'et_activity_login_password_psd_login'", EditText.class);
    target.rl_activity_login_phone_login = Utils.findRequiredViewAsType(source, R.id.rl_activity_login_phone_login, "field 'rl_activity_login_phone_login'", RelativeLayout.class);
    target.et_activity_login_phone_phone_login = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone_phone_login, "field 'et_activity_login_phone_phone_login'", EditText.class);
    target.et_activity_login_sms_msg_psd_login = Utils.findRequiredViewAsType(source, R.id.et_activity_login_sms_msg_psd_login, "field 'et_activity_login_sms_msg_psd_login'", EditText.class);
    // Looked up once and then cast, because this view is both a bound field and the getSmsMsg
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_activity_login_phone_login_get_sms_msg, "field 'tv_activity_login_phone_login_get_sms_msg' and method 'getSmsMsg'");
    target.tv_activity_login_phone_login_get_sms_msg = Utils.castView(view, R.id.tv_activity_login_phone_login_get_sms_msg, "field 'tv_activity_login_phone_login_get_sms_msg'", TextView.class);
    view2131297512 = view;
    // DebouncingOnClickListener is used so a fast double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsMsg();
      }
    });
    // The close image is bound with no listener here; its click is set in LoginActivity.onCreate.
    target.mCloseImg = Utils.findRequiredViewAsType(source, R.id.iv_close_img, "field 'mCloseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_login_login, "method 'login'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_login_forget_password, "method 'forgetPassword'");
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_login_register_hurry, "method 'register'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references these views.
    target.mTabLayout = null;
    target.rl_activity_login_name_psd_login = null;
    target.et_activity_login_phone_psd_login = null;
    target.et_activity_login_password_psd_login = null;
    target.rl_activity_login_phone_login = null;
    target.et_activity_login_phone_phone_login = null;
    target.et_activity_login_sms_msg_psd_login = null;
    target.tv_activity_login_phone_login_get_sms_msg = null;
    target.mCloseImg = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // handlers that call into the target.
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
