/*
 * Binds the title bar, text field and yes radio button of MeetingBanLiQingKuangActivity by id, and
 * clears them again. The one-argument constructor uses the activity's decor view as the lookup
 * root. No listeners are attached, so unbind only nulls the fields.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingBanLiQingKuangActivity_ViewBinding implements Unbinder {
  private MeetingBanLiQingKuangActivity target;

  @UiThread
  public MeetingBanLiQingKuangActivity_ViewBinding(MeetingBanLiQingKuangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingBanLiQingKuangActivity_ViewBinding(MeetingBanLiQingKuangActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The field et_title is bound to the view with id et_content.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_title'", EditText.class);
    // Only the yes button is bound; the activity derives done_type from its checked state alone.
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingBanLiQingKuangActivity target = this.target;
    // unbind may run once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.et_title = null;
    target.rb_yes = null;
  }
}
