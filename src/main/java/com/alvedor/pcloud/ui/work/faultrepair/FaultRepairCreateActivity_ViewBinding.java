/*
 * Connects a FaultRepairCreateActivity to its layout. The constructor looks up five views by id
 * and stores them in the activity's fields, then wires the inbox-person row so that taps reach the
 * activity's onClick. unbind undoes all of this and may run only once per binding, since a second
 * call throws.
 */
package com.alvedor.pcloud.ui.work.faultrepair;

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

public class FaultRepairCreateActivity_ViewBinding implements Unbinder {
  private FaultRepairCreateActivity target;

  private View mInboxPersonLayout;

  @UiThread
  public FaultRepairCreateActivity_ViewBinding(FaultRepairCreateActivity target) {
    // The single-argument form searches the window's decor view, so the activity's content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultRepairCreateActivity_ViewBinding(final FaultRepairCreateActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must hold every one of these views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mContent'", EditText.class);
    target.mSubmitPerson = Utils.findRequiredViewAsType(source, R.id.tv_submit_person, "field 'mSubmitPerson'", TextView.class);
    target.mInboxPerson = Utils.findRequiredViewAsType(source, R.id.tv_inbox_person, "field 'mInboxPerson'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_inbox_person_layout, "method 'onClick'");
    // The row is kept only in this binding, not in the activity, so that unbind can detach its
    // listener later.
    mInboxPersonLayout = view;
    // Taps arriving in quick succession are debounced, so onClick runs once per burst rather than
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultRepairCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mName = null;
    target.mContent = null;
    target.mSubmitPerson = null;
    target.mInboxPerson = null;

    // Removing the listener drops the row's reference back to the activity before the row itself
    // is released.
    mInboxPersonLayout.setOnClickListener(null);
    mInboxPersonLayout = null;
  }
}
