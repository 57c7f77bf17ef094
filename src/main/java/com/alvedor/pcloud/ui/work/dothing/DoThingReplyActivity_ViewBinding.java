/*
 * Connects the reply screen's fields and its click handler to the layout's views, and later undoes
 * that. The constructor finds each required view under the source view, assigns it to the target's
 * fields, and routes taps on the progress row to renWuJinDu through a debouncing listener. unbind
 * clears the same fields and removes the listener, and it can run only once.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class DoThingReplyActivity_ViewBinding implements Unbinder {
  private DoThingReplyActivity target;

  private View rlRenWuJinDuView;

  @UiThread
  public DoThingReplyActivity_ViewBinding(DoThingReplyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoThingReplyActivity_ViewBinding(final DoThingReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    // The row view is kept in a field so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.rl_renwu_jindu, "method 'renWuJinDu'");
    rlRenWuJinDuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renWuJinDu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoThingReplyActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etContent = null;
    target.tv_department = null;

    rlRenWuJinDuView.setOnClickListener(null);
    rlRenWuJinDuView = null;
  }
}
