/*
 * Connects a NoticeReceiptDetailActivity to its layout by finding each required view by resource
 * id and storing it in the activity's fields. The four action buttons also get a debouncing click
 * listener that forwards to the activity's single onClick handler. The View fields kept here exist
 * only so that unbind can detach those listeners later. Unbind reverses all of this and may run
 * only once per binding.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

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

public class NoticeReceiptDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NoticeReceiptDetailActivity target;

  /**
   * Resubmit button as found in the layout, kept so unbind can remove its listener; the three
   * fields below do the same for the agree, rejected and transfer buttons.
   */
  private View view2131297980;

  private View view2131297558;

  private View view2131297966;

  private View view2131298084;

  @UiThread
  public NoticeReceiptDetailActivity_ViewBinding(NoticeReceiptDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeReceiptDetailActivity_ViewBinding(final NoticeReceiptDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is not of the given class. The first failure stops binding,
    // and fields assigned before it stay assigned.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mHuiFuLayout = Utils.findRequiredView(source, R.id.v_huifu_layout, "field 'mHuiFuLayout'");
    target.mHuiZhi = Utils.findRequiredViewAsType(source, R.id.tv_huizhi, "field 'mHuiZhi'", TextView.class);
    target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.v_person_layout, "field 'mPersonLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.v_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // Clickable views are fetched untyped first, so the same View can be cast for the field, kept
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_resubmit_btn, "field 'mResubmitBtn' and method 'onClick'");
    target.mResubmitBtn = Utils.castView(view, R.id.tv_resubmit_btn, "field 'mResubmitBtn'", TextView.class);
    view2131297980 = view;
    // The debouncing listener drops a click on any bound view that arrives before the pending one
    // has been handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons pass the clicked view to the same onClick, so the activity has to tell
        // them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_btn, "field 'mAgreeBtn' and method 'onClick'");
    target.mAgreeBtn = Utils.castView(view, R.id.tv_agree_btn, "field 'mAgreeBtn'", TextView.class);
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rejected_btn, "field 'mRejectedBtn' and method 'onClick'");
    target.mRejectedBtn = Utils.castView(view, R.id.tv_rejected_btn, "field 'mRejectedBtn'", TextView.class);
    view2131297966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named mTtransferBtn as spelled; renaming it in the activity needs the same
    // change here and in unbind.
    view = Utils.findRequiredView(source, R.id.tv_transfer_btn, "field 'mTtransferBtn' and method 'onClick'");
    target.mTtransferBtn = Utils.castView(view, R.id.tv_transfer_btn, "field 'mTtransferBtn'", TextView.class);
    view2131298084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReplyTimeLayout = Utils.findRequiredViewAsType(source, R.id.v_reply_time_layout, "field 'mReplyTimeLayout'", LinearLayout.class);
    target.mReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mReplyTime'", TextView.class);
    target.mLianXiRenLayout = Utils.findRequiredViewAsType(source, R.id.v_lianxiren_layout, "field 'mLianXiRenLayout'", LinearLayout.class);
    target.mLianXiRen = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'mLianXiRen'", TextView.class);
    target.mXingZhengJiBie = Utils.findRequiredViewAsType(source, R.id.tv_xingzhengjibie, "field 'mXingZhengJiBie'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mAuditPersonLayout = Utils.findRequiredViewAsType(source, R.id.v_audit_layout, "field 'mAuditPersonLayout'", LinearLayout.class);
    target.mAuditPerson = Utils.findRequiredViewAsType(source, R.id.tv_audit_person, "field 'mAuditPerson'", TextView.class);
    target.mRejectedText = Utils.findRequiredViewAsType(source, R.id.tv_rejected_text, "field 'mRejectedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeReceiptDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any later call.
    this.target = null;

    target.mTitleBar = null;
    target.mHuiFuLayout = null;
    target.mHuiZhi = null;
    target.mPersonLayout = null;
    target.mBottomLayout = null;
    target.mResubmitBtn = null;
    target.mAgreeBtn = null;
    target.mRejectedBtn = null;
    target.mTtransferBtn = null;
    target.mReplyTimeLayout = null;
    target.mReplyTime = null;
    target.mLianXiRenLayout = null;
    target.mLianXiRen = null;
    target.mXingZhengJiBie = null;
    target.mPhone = null;
    target.mAuditPersonLayout = null;
    target.mAuditPerson = null;
    target.mRejectedText = null;

    // Each anonymous listener captures the activity, so removing the listeners lets the views stop
    // referencing it.
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
    view2131298084.setOnClickListener(null);
    view2131298084 = null;
  }
}
