/*
 * Connects a StudentManagementFragment to its inflated view. The constructor looks up three
 * required views by id into the fragment's fields and attaches click listeners to tv_grouping and
 * tv_seat that call groupingClick and seatManage. It keeps the target and both clicked views so
 * unbind can later clear the fields and remove the listeners, and unbind may run only once per
 * binding.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class StudentManagementFragment_ViewBinding implements Unbinder {
  private StudentManagementFragment target;

  private View groupingView;

  private View seatManageView;

  @UiThread
  public StudentManagementFragment_ViewBinding(final StudentManagementFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so a layout lacking any of these ids fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSignUpEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_edit_layout, "field 'mSignUpEditLayout'", LinearLayout.class);
    target.mSignUpNoEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_no_edit_layout, "field 'mSignUpNoEditLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_grouping, "method 'groupingClick'");
    groupingView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap
    // does not launch the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seat, "method 'seatManage'");
    seatManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seatManage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentManagementFragment target = this.target;
    // The target is copied to a local and the field is nulled before anything else, so a second
    // unbind call hits this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSignUpEditLayout = null;
    target.mSignUpNoEditLayout = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // the anonymous classes.
    groupingView.setOnClickListener(null);
    groupingView = null;
    seatManageView.setOnClickListener(null);
    seatManageView = null;
  }
}
