/*
 * Connects AddFaultRepairActivity's title bar and its two edit fields to views found under a root
 * view, and clears them in unbind. It registers no click listeners, so it keeps no view reference
 * of its own.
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

public class AddFaultRepairActivity_ViewBinding implements Unbinder {
  private AddFaultRepairActivity target;

  @UiThread
  public AddFaultRepairActivity_ViewBinding(AddFaultRepairActivity target) {
    // The decor view of the activity's window serves as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFaultRepairActivity_ViewBinding(AddFaultRepairActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFaultRepairActivity target = this.target;
    // unbind works once; target is cleared right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mName = null;
    target.mContent = null;
  }
}
