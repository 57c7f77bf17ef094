/*
 * Binds the title bar and text input of AddSensitiveWordsActivity from a root view and clears them
 * again in unbind. It sets no click handlers, so it keeps no view references of its own. Lookups
 * fail at bind time if either id is missing or the view has the wrong type.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class AddSensitiveWordsActivity_ViewBinding implements Unbinder {
  private AddSensitiveWordsActivity target;

  @UiThread
  public AddSensitiveWordsActivity_ViewBinding(AddSensitiveWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSensitiveWordsActivity_ViewBinding(AddSensitiveWordsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSensitiveWordsActivity target = this.target;
    // Guards against a second unbind, which would otherwise run with no activity to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mInput = null;
  }
}
