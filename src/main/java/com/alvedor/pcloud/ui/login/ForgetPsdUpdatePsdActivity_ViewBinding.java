/*
 * Binds ForgetPsdUpdatePsdActivity's two password EditTexts and its TitleBar to the layout, and
 * routes the main button's clicks to login. unbind clears those fields and the button's listener
 * so the view tree no longer points at the activity. The only stored view is that button.
 */
package com.alvedor.pcloud.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ForgetPsdUpdatePsdActivity_ViewBinding implements Unbinder
{
  private ForgetPsdUpdatePsdActivity target;

  private View view2131296354;

  @UiThread
  public ForgetPsdUpdatePsdActivity_ViewBinding(ForgetPsdUpdatePsdActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdUpdatePsdActivity_ViewBinding(final ForgetPsdUpdatePsdActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception that names the field.
    target.et_activity_login_phone_psd = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone_psd, "field 'et_activity_login_phone_psd'", EditText.class);
    target.et_activity_login_sms_msg_psd_confim = Utils.findRequiredViewAsType(source, R.id.et_activity_login_sms_msg_psd_confim, "field 'et_activity_login_sms_msg_psd_confim'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // Only the click method needs this view, so it is kept just so unbind can remove the listener.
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
    ForgetPsdUpdatePsdActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_activity_login_phone_psd = null;
    target.et_activity_login_sms_msg_psd_confim = null;
    target.mTitleBar = null;

    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
