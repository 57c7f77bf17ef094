/*
 * Connects a ScheduleAddActivity to its layout: the constructor looks up six views by id into the
 * activity's fields and routes clicks on the time row to the activity's onClick. unbind may run
 * only once; afterwards the fields are null and the row no longer calls into the activity.
 */
package com.alvedor.pcloud.ui.mine.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ScheduleAddActivity_ViewBinding implements Unbinder {
  private ScheduleAddActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * row.
   */
  private View viewTimeLayout;

  @UiThread
  public ScheduleAddActivity_ViewBinding(ScheduleAddActivity target) {
    // With no explicit root, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleAddActivity_ViewBinding(final ScheduleAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mArrange = Utils.findRequiredViewAsType(source, R.id.et_arrange, "field 'mArrange'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mRemind = Utils.findRequiredViewAsType(source, R.id.switch_remind, "field 'mRemind'", Switch.class);
    target.mRemindLayout = Utils.findRequiredView(source, R.id.v_remind_layout, "field 'mRemindLayout'");
    target.mRemindData = Utils.findRequiredViewAsType(source, R.id.v_remind_data, "field 'mRemindData'", LinearLayout.class);
    // Each required lookup throws if the id is absent, and the description string names the field
    // or method in that error.
    view = Utils.findRequiredView(source, R.id.v_time_layout, "method 'onClick'");
    viewTimeLayout = view;
    // Debouncing ignores a click that follows another almost at once, so a quick double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAddActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mArrange = null;
    target.mTime = null;
    target.mRemind = null;
    target.mRemindLayout = null;
    target.mRemindData = null;

    viewTimeLayout.setOnClickListener(null);
    viewTimeLayout = null;
  }
}
