/*
 * Connects SettingActivity to its inflated views. The constructor looks up the title bar and five
 * clickable rows by id, stores the title bar on the activity, and routes each row's click to the
 * matching activity method through a debouncing listener. It keeps its own references to the row
 * views so that unbind can detach their listeners and drop every reference. After unbind the
 * binder cannot be used again.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the already-cleared flag.
   */
  private SettingActivity target;

  private View changePasswordView;

  private View clearCacheView;

  private View userDataView;

  private View commonProblemView;

  private View loginOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the lookups cover the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TitleBar; the quoted
    // text names the member in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'changePasswordClick'");
    changePasswordView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'clearCacheClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCacheClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_data, "method 'userDataClick'");
    userDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userDataClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_problem, "method 'commonProblemClick'");
    commonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonProblemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'loginOutClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails fast here instead of dereferencing views that have already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Clearing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    userDataView.setOnClickListener(null);
    userDataView = null;
    commonProblemView.setOnClickListener(null);
    commonProblemView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
