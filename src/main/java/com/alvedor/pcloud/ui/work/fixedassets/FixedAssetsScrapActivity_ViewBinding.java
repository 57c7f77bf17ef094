/*
 * Binds the scrap activity's view fields to views found by id under a root view, and routes clicks
 * from the four clickable views to the activity's onClick. It keeps its own references to those
 * clickable views so unbind can detach their listeners after clearing the activity's fields.
 */
package com.alvedor.pcloud.ui.work.fixedassets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FixedAssetsScrapActivity_ViewBinding implements Unbinder {
  private FixedAssetsScrapActivity target;

  private View mShenHeLayoutView;
  private View mRejectedBtnView;
  private View mAgreedBtnView;
  private View mTransferBtnView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set, or
   * the required lookups fail.
   */
  @UiThread
  public FixedAssetsScrapActivity_ViewBinding(FixedAssetsScrapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedAssetsScrapActivity_ViewBinding(final FixedAssetsScrapActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type. The quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mType'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mShenHe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'mShenHe'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", EditText.class);
    // The view is kept both in the activity field and in this binding's field so its listener can
    // be removed in unbind. The debounced listener ignores a second click that arrives before the
    // first has been handled.
    view = Utils.findRequiredView(source, R.id.v_shenhe_layout, "field 'mShenHeLayout' and method 'onClick'");
    target.mShenHeLayout = view;
    mShenHeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View, so no type check is needed.
    target.mShowShenHeValue = Utils.findRequiredView(source, R.id.v_show_shenhe_layout, "field 'mShowShenHeValue'");
    target.mShowShenHe = Utils.findRequiredViewAsType(source, R.id.tv_show_shenhe, "field 'mShowShenHe'", TextView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.v_bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.tv_rejected, "field 'mRejectedBtn' and method 'onClick'");
    // The view is found once, without a type check, so it can carry the listener. castView then
    // checks it is a TextView before it is assigned.
    target.mRejectedBtn = Utils.castView(view, R.id.tv_rejected, "field 'mRejectedBtn'", TextView.class);
    mRejectedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreed, "field 'mAgreedBtn' and method 'onClick'");
    target.mAgreedBtn = Utils.castView(view, R.id.tv_agreed, "field 'mAgreedBtn'", TextView.class);
    mAgreedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreed_and_transfer, "field 'mTransferBtn' and method 'onClick'");
    target.mTransferBtn = Utils.castView(view, R.id.tv_agreed_and_transfer, "field 'mTransferBtn'", TextView.class);
    mTransferBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRejectedText = Utils.findRequiredViewAsType(source, R.id.tv_rejected_text, "field 'mRejectedText'", TextView.class);
    target.mResubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_resubmit_btn, "field 'mResubmitBtn'", TextView.class);
  }

  /**
   * May be called only once. A second call finds target null and throws. It nulls every bound
   * field on the activity, then detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    FixedAssetsScrapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mNum = null;
    target.mName = null;
    target.mType = null;
    target.mDate = null;
    target.mPrice = null;
    target.mShenHe = null;
    target.mContent = null;
    target.mShenHeLayout = null;
    target.mShowShenHeValue = null;
    target.mShowShenHe = null;
    target.mBottomLayout = null;
    target.mRejectedBtn = null;
    target.mAgreedBtn = null;
    target.mTransferBtn = null;
    target.mRejectedText = null;
    target.mResubmitBtn = null;

    // Removing the listeners drops the anonymous callbacks, which each keep a reference to the
    // activity through the captured target.
    mShenHeLayoutView.setOnClickListener(null);
    mShenHeLayoutView = null;
    mRejectedBtnView.setOnClickListener(null);
    mRejectedBtnView = null;
    mAgreedBtnView.setOnClickListener(null);
    mAgreedBtnView = null;
    mTransferBtnView.setOnClickListener(null);
    mTransferBtnView = null;
  }
}
