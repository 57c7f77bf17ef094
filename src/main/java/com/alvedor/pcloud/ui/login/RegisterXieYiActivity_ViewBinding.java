/*
 * Connects the agreement screen's layout to RegisterXieYiActivity. The constructor assigns
 * mTitleBar and mWebView and routes confirm-button clicks, debounced, to access. unbind clears
 * these fields, detaches the listener and throws if it is called a second time.
 */
package com.alvedor.pcloud.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class RegisterXieYiActivity_ViewBinding implements Unbinder {
  private RegisterXieYiActivity target;

  /**
   * Kept privately so that unbind can still reach the button after it has nulled the activity's
   * fields.
   */
  private View view2131296355;

  @UiThread
  public RegisterXieYiActivity_ViewBinding(RegisterXieYiActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterXieYiActivity_ViewBinding(final RegisterXieYiActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // The button gets no activity field. A missing id throws IllegalStateException naming the
    // method 'access'.
    view = Utils.findRequiredView(source, R.id.btn_activity_register_confirm, "method 'access'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.access();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterXieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated unbind call hits the check above and throws.
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;

    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
