/*
 * Binds one course row's holder to its views. It looks up nine TextViews by ID and gives five of
 * them debounced click listeners, each of which calls the matching click method on the holder.
 * Those five views are kept in fields so that unbind can remove their listeners later. unbind
 * first clears the stored holder, then nulls every view field on it and detaches the listeners, so
 * it works only once per binding.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class CourseArrangeActivity$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private CourseArrangeActivity.MyViewHolder target;

  /**
   * This field and the next four hold the five clickable views, only so that unbind can remove
   * their listeners.
   */
  private View view2131297582;

  private View view2131297581;

  private View view2131298054;

  private View view2131298019;

  private View view2131298018;

  @UiThread
  public CourseArrangeActivity$MyViewHolder_ViewBinding(final CourseArrangeActivity.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from source or the view is not a TextView,
    // and the quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    // For each clickable view the steps are the same: find it, cast it into the holder field,
    // store it for unbind, and attach its listener. The message names both the field and the
    // method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_attendance_statistical, "field 'mAttendanceStatistical' and method 'attendanceStatisticalClick'");
    target.mAttendanceStatistical = Utils.castView(view, R.id.tv_attendance_statistical, "field 'mAttendanceStatistical'", TextView.class);
    view2131297582 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attendanceStatisticalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attendance_management, "field 'mAttendanceManagement' and method 'attendanceManagementClick'");
    target.mAttendanceManagement = Utils.castView(view, R.id.tv_attendance_management, "field 'mAttendanceManagement'", TextView.class);
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attendanceManagementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_students_management, "field 'mStudentsManagement' and method 'studentsManagementClick'");
    target.mStudentsManagement = Utils.castView(view, R.id.tv_students_management, "field 'mStudentsManagement'", TextView.class);
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studentsManagementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_notice, "field 'mSendNotice' and method 'sendNoticeClick'");
    target.mSendNotice = Utils.castView(view, R.id.tv_send_notice, "field 'mSendNotice'", TextView.class);
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendNoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_examines, "field 'mSendExamines' and method 'sendExaminesClick'");
    target.mSendExamines = Utils.castView(view, R.id.tv_send_examines, "field 'mSendExamines'", TextView.class);
    view2131298018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendExaminesClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangeActivity.MyViewHolder target = this.target;
    // A second unbind fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above sees the cleared state even if a
    // later step throws.
    this.target = null;

    target.mTitle = null;
    target.mStatus = null;
    target.mAddress = null;
    target.mTime = null;
    target.mAttendanceStatistical = null;
    target.mAttendanceManagement = null;
    target.mStudentsManagement = null;
    target.mSendNotice = null;
    target.mSendExamines = null;

    // The anonymous listeners capture the holder, so detaching them drops that link from each
    // view.
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131298018.setOnClickListener(null);
    view2131298018 = null;
  }
}
