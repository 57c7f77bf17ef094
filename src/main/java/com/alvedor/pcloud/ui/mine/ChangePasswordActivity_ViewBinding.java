/*
 * Connects ChangePasswordActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes taps on the confirm view to confirmClick;
 * unbind reverses all of this. Lookups throw if an id is missing from the hierarchy, and the error
 * message names the field or method that needed it.
 */
package com.alvedor.pcloud.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Holds the confirm view so unbind can detach the click listener set on it.
   */
  private View view2131297673;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.et_input_old_password, "field 'mOldPassword'", EditText.class);
    target.mInputNewPassword = Utils.findRequiredViewAsType(source, R.id.et_input_new_password, "field 'mInputNewPassword'", EditText.class);
    target.mInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_input_confirm_password, "field 'mInputConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'");
    view2131297673 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a fast double tap calls confirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is read and then cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mOldPassword = null;
    target.mInputNewPassword = null;
    target.mInputConfirmPassword = null;

    view2131297673.setOnClickListener(null);
    view2131297673 = null;
  }
}
