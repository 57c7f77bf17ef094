/*
 * Binds the three views and two click handlers of AddRenYuanFenGongActivity from its layout, and
 * undoes that binding. The one-argument constructor uses the activity's decor view as the root for
 * every lookup. The two-argument constructor writes the views straight into the activity's fields
 * and attaches debounced listeners that forward to onClickFuZeRen and onClickSave. unbind may run
 * once only: it nulls the fields and detaches the listeners it kept.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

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

public class AddRenYuanFenGongActivity_ViewBinding implements Unbinder {
  private AddRenYuanFenGongActivity target;

  /**
   * Kept only so unbind can remove this row's click listener.
   */
  private View rlFuzerenView;

  private View tvSaveView;

  @UiThread
  public AddRenYuanFenGongActivity_ViewBinding(AddRenYuanFenGongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRenYuanFenGongActivity_ViewBinding(final AddRenYuanFenGongActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has the wrong type; the string names
    // the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.et_work = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'et_work'", EditText.class);
    target.tv_fuzeren = Utils.findRequiredViewAsType(source, R.id.tv_fuzeren, "field 'tv_fuzeren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fuzeren, "method 'onClickFuZeRen'");
    rlFuzerenView = view;
    // Debounced listener, so clicks in quick succession are ignored and a double tap cannot start
    // the selection screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFuZeRen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
    tvSaveView = view;
    // The same debouncing keeps a double tap on save from running onClickSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRenYuanFenGongActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so any later unbind call fails
    // at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.et_work = null;
    target.tv_fuzeren = null;

    rlFuzerenView.setOnClickListener(null);
    rlFuzerenView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
