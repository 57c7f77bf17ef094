/*
 * Connects AddClassFeesActivity's title bar, its two input fields and its save button to views
 * found under a root view, and clears those connections in unbind. The save view is kept in
 * view7f0906c4 so that unbind can later remove its click listener.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class AddClassFeesActivity_ViewBinding implements Unbinder {
  private AddClassFeesActivity target;

  private View view7f0906c4;

  @UiThread
  public AddClassFeesActivity_ViewBinding(AddClassFeesActivity target) {
    // When no root is given, the activity window's decor view is used, so lookups search the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassFeesActivity_ViewBinding(final AddClassFeesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'mPosition'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveClick'");
    view7f0906c4 = view;
    // DebouncingOnClickListener ignores clicks that come right after a handled one, so a quick
    // double tap calls saveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassFeesActivity target = this.target;
    // Clearing target first makes unbind one-shot; a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPosition = null;
    target.mPrice = null;

    // Removing the listener drops its reference to the activity, which the anonymous class holds
    // through the final target.
    view7f0906c4.setOnClickListener(null);
    view7f0906c4 = null;
  }
}
