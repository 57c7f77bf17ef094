/*
 * Finds EditTemplateAddItemActivity's title bar and its two EditText fields under a source view
 * and assigns them to the activity. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind clears those fields and may run only once.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class EditTemplateAddItemActivity_ViewBinding implements Unbinder {
  private EditTemplateAddItemActivity target;

  @UiThread
  public EditTemplateAddItemActivity_ViewBinding(EditTemplateAddItemActivity target) {
    // Uses the window's decor view so the whole inflated layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTemplateAddItemActivity_ViewBinding(EditTemplateAddItemActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInput'", EditText.class);
    target.mSelectInput = Utils.findRequiredViewAsType(source, R.id.tv_select_input, "field 'mSelectInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTemplateAddItemActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding these views after unbinding.
    target.mTitleBar = null;
    target.mInput = null;
    target.mSelectInput = null;
  }
}
