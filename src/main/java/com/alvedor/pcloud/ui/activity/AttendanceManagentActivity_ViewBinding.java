/*
 * Finds the title bar and the seat grid for AttendanceManagentActivity under a root view, failing
 * at bind time if either id is missing or the view is not of the declared type. unbind nulls both
 * fields and throws if called twice. No listeners are attached here because the activity sets the
 * grid's SeatChecker itself.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SeatTableForAttence;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class AttendanceManagentActivity_ViewBinding implements Unbinder {
  private AttendanceManagentActivity target;

  @UiThread
  public AttendanceManagentActivity_ViewBinding(AttendanceManagentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceManagentActivity_ViewBinding(AttendanceManagentActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.seatTableView = Utils.findRequiredViewAsType(source, R.id.seat_table_morning, "field 'seatTableView'", SeatTableForAttence.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceManagentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.seatTableView = null;
  }
}
