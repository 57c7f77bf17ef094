/*
 * Connects CreateVideoMeetingActivity's annotated fields to views found by ID under a root view,
 * and routes clicks on the four clickable views to the activity's onClick. Each lookup throws if
 * its view is missing or has the wrong type, and the quoted description goes into the message. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind also nulls every
 * bound field and works only once.
 */
package com.alvedor.pcloud.ui.work.videomeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class CreateVideoMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks an instance that is already unbound.
   */
  private CreateVideoMeetingActivity target;

  private View startLayoutView;

  private View addImgView;

  private View imgView;

  private View endTimeLayoutView;

  @UiThread
  public CreateVideoMeetingActivity_ViewBinding(CreateVideoMeetingActivity target) {
    // With no source given, the search runs in the activity's decor view, which holds its whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateVideoMeetingActivity_ViewBinding(final CreateVideoMeetingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'mTitle'", EditText.class);
    target.mZhuJiang = Utils.findRequiredViewAsType(source, R.id.et_zhujiang, "field 'mZhuJiang'", EditText.class);
    target.mJiaBing = Utils.findRequiredViewAsType(source, R.id.et_jiabing, "field 'mJiaBing'", EditText.class);
    target.mPuTong = Utils.findRequiredViewAsType(source, R.id.et_putong, "field 'mPuTong'", EditText.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTime'", TextView.class);
    // tv_add_img and iv_img are both fields and click targets, so each is found once, cast for its
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'mAddImg' and method 'onClick'");
    target.mAddImg = Utils.castView(view, R.id.tv_add_img, "field 'mAddImg'", TextView.class);
    addImgView = view;
    // The debouncing listener drops a second click that arrives too soon after the first, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mImg' and method 'onClick'");
    target.mImg = Utils.castView(view, R.id.iv_img, "field 'mImg'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two time rows have no field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.v_start_layout, "method 'onClick'");
    startLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_end_time_layout, "method 'onClick'");
    endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateVideoMeetingActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitle = null;
    target.mZhuJiang = null;
    target.mJiaBing = null;
    target.mPuTong = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mAddImg = null;
    target.mImg = null;

    // Removing the listeners stops the views from holding listeners that reference the activity.
    addImgView.setOnClickListener(null);
    addImgView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    startLayoutView.setOnClickListener(null);
    startLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
  }
}
