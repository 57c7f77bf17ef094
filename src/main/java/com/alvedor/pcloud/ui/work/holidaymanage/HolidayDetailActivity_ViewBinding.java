/*
 * Binds the views of one detail screen into fields of its activity and routes clicks on four of
 * them to the activity's onClick, then undoes all of it in unbind. The constructor looks up each
 * view by resource id under a source view, casts it to the field's type, and assigns it straight
 * into the activity. Each clickable view is also kept in a field of this object so unbind can
 * detach its listener. The expected order is one construction after the layout exists, then at
 * most one unbind call.
 */
package com.alvedor.pcloud.ui.work.holidaymanage;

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

public class HolidayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here as its sign that bindings
   * were already cleared.
   */
  private HolidayDetailActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners.
   */
  private View mAgreedAndTransferView;

  private View mAgreedView;

  private View mRejectedView;

  /**
   * The flowchart view gets no field in the activity, so this is the only reference kept to it.
   */
  private View mLookFlowchartView;

  @UiThread
  public HolidayDetailActivity_ViewBinding(HolidayDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's content is reachable; the
    // layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayDetailActivity_ViewBinding(final HolidayDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted text only names the field in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mXingMing = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'mXingMing'", TextView.class);
    target.mQingJiaBuMen = Utils.findRequiredViewAsType(source, R.id.tv_qingjia_bumen, "field 'mQingJiaBuMen'", TextView.class);
    target.mShiYou = Utils.findRequiredViewAsType(source, R.id.tv_shiyou, "field 'mShiYou'", TextView.class);
    target.mDiDian = Utils.findRequiredViewAsType(source, R.id.tv_didian, "field 'mDiDian'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTime'", TextView.class);
    target.mJiaoJie = Utils.findRequiredViewAsType(source, R.id.tv_jiaojie, "field 'mJiaoJie'", TextView.class);
    target.mZhuGuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuguan, "field 'mZhuGuan'", TextView.class);
    target.mBuMen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'mBuMen'", TextView.class);
    target.mFenGuan = Utils.findRequiredViewAsType(source, R.id.tv_fenguan, "field 'mFenGuan'", TextView.class);
    target.mBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'mBeiZhu'", TextView.class);
    // Layout containers are bound as plain View with no cast, so any view type at that id is
    // accepted.
    target.mZhuGuanYiJianLayout = Utils.findRequiredView(source, R.id.v_zhuguan_layout, "field 'mZhuGuanYiJianLayout'");
    target.mZhuGuanYiJian = Utils.findRequiredViewAsType(source, R.id.tv_zhuguan_yijian, "field 'mZhuGuanYiJian'", TextView.class);
    target.mZhuGuanYiJianShuRu = Utils.findRequiredViewAsType(source, R.id.et_zhuguan_shuru, "field 'mZhuGuanYiJianShuRu'", EditText.class);
    target.mZhuGuanQianMingLayout = Utils.findRequiredView(source, R.id.v_zhuguan_qianming_layout, "field 'mZhuGuanQianMingLayout'");
    target.mZhuGuanQianMing = Utils.findRequiredViewAsType(source, R.id.iv_zhuguan_qianming, "field 'mZhuGuanQianMing'", ImageView.class);
    target.mFenGuanYiJianLayout = Utils.findRequiredView(source, R.id.v_fenguan_layout, "field 'mFenGuanYiJianLayout'");
    target.mFenGuanYiJian = Utils.findRequiredViewAsType(source, R.id.tv_fenguan_yijian, "field 'mFenGuanYiJian'", TextView.class);
    target.mFenGuanYiJianShuRu = Utils.findRequiredViewAsType(source, R.id.et_fenguan_shuru, "field 'mFenGuanYiJianShuRu'", EditText.class);
    target.mFenGuanQianMingLayout = Utils.findRequiredView(source, R.id.v_fenguan_qianming_layout, "field 'mFenGuanQianMingLayout'");
    target.mFenGuanQianMing = Utils.findRequiredViewAsType(source, R.id.iv_fenguan_qianming, "field 'mFenGuanQianMing'", ImageView.class);
    target.mBuMenYiJianLayout = Utils.findRequiredView(source, R.id.v_bumen_layout, "field 'mBuMenYiJianLayout'");
    target.mBuMenYiJian = Utils.findRequiredViewAsType(source, R.id.tv_bumen_yijian, "field 'mBuMenYiJian'", TextView.class);
    target.mBuMenYiJianShuRu = Utils.findRequiredViewAsType(source, R.id.et_bumen_shuru, "field 'mBuMenYiJianShuRu'", EditText.class);
    target.mBuMenQianMingLayout = Utils.findRequiredView(source, R.id.v_bumen_qianming_layout, "field 'mBuMenQianMingLayout'");
    target.mBuMenQianMing = Utils.findRequiredViewAsType(source, R.id.iv_bumen_qianming, "field 'mBuMenQianMing'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.v_bottom_layout, "field 'mBottomLayout'");
    // The lookup and the cast are separate steps so the uncast view can be kept for unbind; the
    // description names both the field and the click method so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.tv_agreed_and_transfer, "field 'mAgreedAndTransfer' and method 'onClick'");
    target.mAgreedAndTransfer = Utils.castView(view, R.id.tv_agreed_and_transfer, "field 'mAgreedAndTransfer'", TextView.class);
    mAgreedAndTransferView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // calls onClick once; all four listeners call the same target.onClick, which has to tell views
    // apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreed, "field 'mAgreed' and method 'onClick'");
    target.mAgreed = Utils.castView(view, R.id.tv_agreed, "field 'mAgreed'", TextView.class);
    mAgreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rejected, "field 'mRejected' and method 'onClick'");
    target.mRejected = Utils.castView(view, R.id.tv_rejected, "field 'mRejected'", TextView.class);
    mRejectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views are bound without listeners, so clicks on them are not routed to onClick by this
    // class.
    target.mAgreedXiaoJia = Utils.findRequiredViewAsType(source, R.id.tv_agreed_xiaojia, "field 'mAgreedXiaoJia'", TextView.class);
    target.mRejectedXiaoJia = Utils.findRequiredViewAsType(source, R.id.tv_rejected_xiaojia, "field 'mRejectedXiaoJia'", TextView.class);
    target.mRrejectedText = Utils.findRequiredViewAsType(source, R.id.tv_rejected_text, "field 'mRrejectedText'", TextView.class);
    target.mResubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_resubmit_btn, "field 'mResubmitBtn'", TextView.class);
    // Bound for the click method only, so nothing is assigned on the activity for this id.
    view = Utils.findRequiredView(source, R.id.v_look_flowchart, "method 'onClick'");
    mLookFlowchartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayDetailActivity target = this.target;
    // A second unbind call throws here instead of failing partway through the field clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later call is caught by the check above.
    this.target = null;

    // Once these are nulled, code in the activity that still reads any of these view fields gets a
    // NullPointerException.
    target.mTitleBar = null;
    target.mXingMing = null;
    target.mQingJiaBuMen = null;
    target.mShiYou = null;
    target.mDiDian = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mJiaoJie = null;
    target.mZhuGuan = null;
    target.mBuMen = null;
    target.mFenGuan = null;
    target.mBeiZhu = null;
    target.mZhuGuanYiJianLayout = null;
    target.mZhuGuanYiJian = null;
    target.mZhuGuanYiJianShuRu = null;
    target.mZhuGuanQianMingLayout = null;
    target.mZhuGuanQianMing = null;
    target.mFenGuanYiJianLayout = null;
    target.mFenGuanYiJian = null;
    target.mFenGuanYiJianShuRu = null;
    target.mFenGuanQianMingLayout = null;
    target.mFenGuanQianMing = null;
    target.mBuMenYiJianLayout = null;
    target.mBuMenYiJian = null;
    target.mBuMenYiJianShuRu = null;
    target.mBuMenQianMingLayout = null;
    target.mBuMenQianMing = null;
    target.mBottomLayout = null;
    target.mAgreedAndTransfer = null;
    target.mAgreed = null;
    target.mRejected = null;
    target.mAgreedXiaoJia = null;
    target.mRejectedXiaoJia = null;
    target.mRrejectedText = null;
    target.mResubmitBtn = null;

    // Removing each listener stops the views from holding the anonymous listeners, which keep a
    // reference to the activity; the views must still be non-null here, which holds after a
    // successful constructor.
    mAgreedAndTransferView.setOnClickListener(null);
    mAgreedAndTransferView = null;
    mAgreedView.setOnClickListener(null);
    mAgreedView = null;
    mRejectedView.setOnClickListener(null);
    mRejectedView = null;
    mLookFlowchartView.setOnClickListener(null);
    mLookFlowchartView = null;
  }
}
