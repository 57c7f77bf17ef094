/*
 * Connects SendNoticeActivity's annotated fields and click methods to views in its layout, and
 * undoes that link on unbind. The constructor looks up each id under a source view and stores the
 * typed view in the activity's field. It also attaches debounced click listeners that call
 * startDateClick and endDateClick. The two clickable views are kept here so unbind can detach
 * their listeners after the activity's fields are cleared.
 */
package com.alvedor.pcloud.ui.work.notice.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SendNoticeActivity_ViewBinding implements Unbinder {
  private SendNoticeActivity target;

  /**
   * Held only so unbind can remove the click listeners these views carry.
   */
  private View mStartDateView;
  private View mEndDateView;

  @UiThread
  public SendNoticeActivity_ViewBinding(SendNoticeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendNoticeActivity_ViewBinding(final SendNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type, naming the field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleEt'", EditText.class);
    target.mReceiverUserTv = Utils.findRequiredViewAsType(source, R.id.tv_receiver_user, "field 'mReceiverUserTv'", TextView.class);
    // The start-date view is both a field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mStartDateTv' and method 'startDateClick'");
    target.mStartDateTv = Utils.castView(view, R.id.tv_start_date, "field 'mStartDateTv'", TextView.class);
    mStartDateView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one is handled,
    // so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mEndDateTv' and method 'endDateClick'");
    target.mEndDateTv = Utils.castView(view, R.id.tv_end_date, "field 'mEndDateTv'", TextView.class);
    mEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDateClick();
      }
    });
    target.mTemplateTv = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'mTemplateTv'", TextView.class);
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mCheckTv'", TextView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
    target.mReturnReceipt = Utils.findRequiredViewAsType(source, R.id.switcher_return_receipt, "field 'mReturnReceipt'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendNoticeActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitleEt = null;
    target.mReceiverUserTv = null;
    target.mStartDateTv = null;
    target.mEndDateTv = null;
    target.mTemplateTv = null;
    target.mCheckTv = null;
    target.mContentEt = null;
    target.mReturnReceipt = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous callbacks.
    mStartDateView.setOnClickListener(null);
    mStartDateView = null;
    mEndDateView.setOnClickListener(null);
    mEndDateView = null;
  }
}
