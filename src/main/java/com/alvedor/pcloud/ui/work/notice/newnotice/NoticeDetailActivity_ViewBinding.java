/*
 * Connects NoticeDetailActivity's annotated fields to views found by id and routes clicks on four
 * buttons to its onViewClicked. The constructor looks up each view under the given root, failing
 * if a required id is missing or has the wrong type, and keeps the clickable views in fields.
 * unbind undoes this once: it clears the target's view fields and removes those listeners, and a
 * second call throws.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NoticeDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131297956;

  private View view2131297642;

  private View view2131297584;

  private View view2131297879;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the given class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mHeadImg'", ImageView.class);
    target.mFileTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mFileTitle'", TextView.class);
    target.mQianFa = Utils.findRequiredViewAsType(source, R.id.tv_show_shengqianren, "field 'mQianFa'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mUnit'", TextView.class);
    target.mUnitTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mUnitTime'", TextView.class);
    target.mOfficialSeal = Utils.findRequiredViewAsType(source, R.id.iv_official_seal, "field 'mOfficialSeal'", ImageView.class);
    target.mIssuedUnite = Utils.findRequiredViewAsType(source, R.id.tv_issued_unit, "field 'mIssuedUnite'", TextView.class);
    target.mIssuedTime = Utils.findRequiredViewAsType(source, R.id.tv_issued_time, "field 'mIssuedTime'", TextView.class);
    target.mReplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_reply_title, "field 'mReplyTitle'", TextView.class);
    target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.v_replay_layout, "field 'mReplyLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.v_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // Views with both a field and a click method are found once, cast for the field, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_receipt_content_btn, "field 'mReplyContentBtn' and method 'onViewClicked'");
    target.mReplyContentBtn = Utils.castView(view, R.id.tv_receipt_content_btn, "field 'mReplyContentBtn'", TextView.class);
    view2131297956 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_and_circulated, "field 'mCheckAndCirculatedBtn' and method 'onViewClicked'");
    target.mCheckAndCirculatedBtn = Utils.castView(view, R.id.tv_check_and_circulated, "field 'mCheckAndCirculatedBtn'", TextView.class);
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audit_btn, "field 'mAuditBtn' and method 'onViewClicked'");
    target.mAuditBtn = Utils.castView(view, R.id.tv_audit_btn, "field 'mAuditBtn'", TextView.class);
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRejectedText = Utils.findRequiredViewAsType(source, R.id.tv_rejected_text, "field 'mRejectedText'", TextView.class);
    target.mAuditPersonLayout = Utils.findRequiredViewAsType(source, R.id.v_audit_layout, "field 'mAuditPersonLayout'", LinearLayout.class);
    target.mAuditPerson = Utils.findRequiredViewAsType(source, R.id.tv_audit_person, "field 'mAuditPerson'", TextView.class);
    // tv_look_pdf has a click method but no field, so it is only found, never cast.
    view = Utils.findRequiredView(source, R.id.tv_look_pdf, "method 'onViewClicked'");
    view2131297879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbinding.
    target.mTitleBar = null;
    target.mHeadImg = null;
    target.mFileTitle = null;
    target.mQianFa = null;
    target.mContentText = null;
    target.mUnit = null;
    target.mUnitTime = null;
    target.mOfficialSeal = null;
    target.mIssuedUnite = null;
    target.mIssuedTime = null;
    target.mReplyTitle = null;
    target.mReplyLayout = null;
    target.mBottomLayout = null;
    target.mReplyContentBtn = null;
    target.mCheckAndCirculatedBtn = null;
    target.mAuditBtn = null;
    target.mRejectedText = null;
    target.mAuditPersonLayout = null;
    target.mAuditPerson = null;

    // Removing listeners stops these views from calling into the unbound target.
    view2131297956.setOnClickListener(null);
    view2131297956 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297879.setOnClickListener(null);
    view2131297879 = null;
  }
}
