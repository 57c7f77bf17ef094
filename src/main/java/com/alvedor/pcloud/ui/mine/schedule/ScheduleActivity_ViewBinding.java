/*
 * Binds ScheduleActivity's four view fields and its two month-arrow click handlers from a source
 * view, and unbind undoes all of it. Every view is looked up as required, so a layout missing one
 * of these ids fails at binding time rather than later.
 */
package com.alvedor.pcloud.ui.mine.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.haibin.calendarview.CalendarView;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  private View view2131296760;

  private View view2131296810;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception message when the id is absent or the view
    // has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mYearAndMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mYearAndMonth'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.v_content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.ic_up_month, "method 'leftClick'");
    // The view is kept so unbind can remove its click listener.
    view2131296760 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_below_month, "method 'leftClick'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mYearAndMonth = null;
    target.mContentLayout = null;
    target.mCalendarView = null;

    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}
