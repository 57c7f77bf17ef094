/*
 * Binds EditTemplateActivity's title bar to mTitleBar when constructed and releases it on unbind.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class EditTemplateActivity_ViewBinding implements Unbinder {
  private EditTemplateActivity target;

  @UiThread
  public EditTemplateActivity_ViewBinding(EditTemplateActivity target) {
    // Uses the decor view as root, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTemplateActivity_ViewBinding(EditTemplateActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTemplateActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
