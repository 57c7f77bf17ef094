/*
 * Binds ProfileFragment's views and click handlers to an inflated view tree, and later undoes that
 * binding. The constructor looks up each required view in source and assigns the four view fields.
 * It then attaches a DebouncingOnClickListener to the head image and to twelve menu rows, and each
 * listener calls the matching handler on the fragment. Every view that gets a listener is kept in
 * its own field so that unbind can detach the listener and drop the reference. unbind may run only
 * once, because a second call throws.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its "already cleared"
   * marker.
   */
  private ProfileFragment target;

  /**
   * Each view field below holds one view that received a click listener, so unbind can later
   * remove that listener and release the view.
   */
  private View view2131296837;

  private View view2131296977;

  private View view2131296980;

  private View view2131296979;

  private View view2131296968;

  private View view2131296981;

  private View view2131296966;

  private View view2131296973;

  private View view2131296965;

  private View view2131296978;

  private View view2131296952;

  private View view2131296967;

  private View view2131296972;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description names the field
    // and method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'mHeadImg' and method 'gotoLogin'");
    // castView checks that the found view is an ImageView before assigning it, and fails with the
    // field description if it is not.
    target.mHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'mHeadImg'", ImageView.class);
    view2131296837 = view;
    // A debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap fires gotoLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLogin();
      }
    });
    // These three views get no click handler, so they are only assigned to the fragment and not
    // kept in a field of this class.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'mOtherInfo'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The local view variable is reused for each row. Its value is copied into a dedicated field
    // before the listener is set.
    view = Utils.findRequiredView(source, R.id.ll_meeting_event_layout, "method 'meetingEventLayoutClick'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.meetingEventLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_focus_layout, "method 'myFocusLayoutClick'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFocusLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_correcting_layout, "method 'myCorrectingClick'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCorrectingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file_data_layout, "method 'fileDataClick'");
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileDataClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_reimbursement_layout, "method 'myReimbursementClick'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myReimbursementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fault_repair_layout, "method 'faultRepairClick'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faultRepairClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_learning_layout, "method 'learningClick'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learningClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_examination_layout, "method 'examinationClick'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examinationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_attendance_layout, "method 'myAttendanceClick'");
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAttendanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assets_layout, "method 'assetsClick'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assetsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback_layout, "method 'feedbackClick'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_entrance_layout, "method 'homeEntranceClick'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeEntranceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Calling unbind a second time throws instead of failing later on the already-null view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so even if a later step throws, another call is still rejected.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views that belong to a destroyed view
    // tree.
    target.mHeadImg = null;
    target.mUserName = null;
    target.mOtherInfo = null;
    target.mTitleBar = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
  }
}
