/*
 * Wires a SendDraftAuditActivity to its layout with ButterKnife. The constructor looks up views in
 * a source view and stores them in the activity's fields. It attaches click listeners to 24 of
 * those views, and every listener forwards to the activity's single onClick(View). The class keeps
 * its own reference to each clickable view in the view2131… fields, so that unbind() can detach
 * the listeners later. unbind() must run at most once, after the bindings were made, and it sets
 * the activity's fields back to null.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * Implements Unbinder so the activity can keep this object and call unbind() when its views go
 * away; the object holds the activity and the 24 clicked views until then.
 */
public class SendDraftAuditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here as its sign that
   * the bindings were already cleared.
   */
  private SendDraftAuditActivity target;

  /**
   * This field and the 23 view2131… fields after it hold the views that got click listeners. Seven
   * of those views have no field on the activity, so these fields are the only way unbind() can
   * reach them to remove their listeners.
   */
  private View view2131297638;

  private View view2131296857;

  private View view2131298410;

  private View view2131298116;

  private View view2131297562;

  private View view2131297965;

  private View view2131298071;

  private View view2131298379;

  private View view2131297760;

  private View view2131297774;

  private View view2131298081;

  private View view2131297980;

  private View view2131298382;

  private View view2131298231;

  private View view2131298163;

  private View view2131298288;

  private View view2131298360;

  private View view2131298376;

  private View view2131297880;

  private View view2131298239;

  private View view2131297767;

  private View view2131296816;

  private View view2131298195;

  private View view2131297879;

  /**
   * Convenience entry for an activity: it searches the whole window, so the activity's content
   * view must already be set, or the required lookups below fail.
   */
  @UiThread
  public SendDraftAuditActivity_ViewBinding(SendDraftAuditActivity target) {
    // getDecorView() is the window's root, so any id inside the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the target from an arbitrary root view; all lookups below search only under source.
   */
  @UiThread
  public SendDraftAuditActivity_ViewBinding(final SendDraftAuditActivity target, View source) {
    // Stored before any lookup, so the target is recorded even if a later required view is missing
    // and the constructor throws part way.
    this.target = target;

    // One scratch variable is reused for each view that gets both a field and a listener; it is
    // reassigned before each use.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The quoted
    // text only goes into that exception's message, naming the activity member that could not be
    // bound.
    target.mHuiZhiMoBanLayout = Utils.findRequiredView(source, R.id.v_huizhimoban_layout, "field 'mHuiZhiMoBanLayout'");
    // findRequiredViewAsType also casts to the given class, so a layout whose view has a different
    // type makes the constructor fail here instead of at a later use.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mZhuSongInput = Utils.findRequiredViewAsType(source, R.id.tv_zhusong_input, "field 'mZhuSongInput'", EditText.class);
    // The description names both the field and onClick, so a missing view reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_chaobao_danwei, "field 'mChaoBaoDanWei' and method 'onClick'");
    // castView checks the already found view against TextView; the plain View in view is kept
    // separately for the listener.
    target.mChaoBaoDanWei = Utils.castView(view, R.id.tv_chaobao_danwei, "field 'mChaoBaoDanWei'", TextView.class);
    // Kept so unbind() can clear this view's listener even after the activity's mChaoBaoDanWei has
    // been nulled.
    view2131297638 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any debounced
    // view is still unsettled. The listeners share one enabled flag that is re-armed by a post to
    // the main thread, so two quick taps on different buttons yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick with the clicked view,
        // so the activity must tell the sources apart, for instance by p0.getId().
        target.onClick(p0);
      }
    });
    // Views that only need a field, with no click handling, are fetched and typed in one step and
    // get no entry in the view2131… fields.
    target.mChaoBaoRen = Utils.findRequiredViewAsType(source, R.id.tv_chaobao_ren, "field 'mChaoBaoRen'", TextView.class);
    target.mChaoSongBuMen = Utils.findRequiredViewAsType(source, R.id.tv_chaosong_bumen, "field 'mChaoSongBuMen'", TextView.class);
    target.mNiGaoBuMen = Utils.findRequiredViewAsType(source, R.id.tv_nigao_bumen, "field 'mNiGaoBuMen'", TextView.class);
    target.mNiGaoRen = Utils.findRequiredViewAsType(source, R.id.tv_nigao_ren, "field 'mNiGaoRen'", TextView.class);
    target.mWenJianBiaoTi = Utils.findRequiredViewAsType(source, R.id.et_wenjian_biaoti, "field 'mWenJianBiaoTi'", EditText.class);
    target.mWenZiMiaoShu = Utils.findRequiredViewAsType(source, R.id.et_wenzi_miaoshu, "field 'mWenZiMiaoShu'", EditText.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for
    // mFileLayout.
    target.mFileLayout = Utils.findRequiredView(source, R.id.v_look_file_layout, "field 'mFileLayout'");
    target.mFaWenDanWei = Utils.findRequiredView(source, R.id.v_fawendanwei_layout, "field 'mFaWenDanWei'");
    target.mYiFaDanWei = Utils.findRequiredViewAsType(source, R.id.et_yinfa_danwei, "field 'mYiFaDanWei'", EditText.class);
    // This ImageView is clickable through its listener, which forwards to onClick like the text
    // views.
    view = Utils.findRequiredView(source, R.id.iv_select_yinfadanwei, "field 'mSelectYinFaDanWei' and method 'onClick'");
    target.mSelectYinFaDanWei = Utils.castView(view, R.id.iv_select_yinfadanwei, "field 'mSelectYinFaDanWei'", ImageView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYiFaRqi = Utils.findRequiredViewAsType(source, R.id.et_yinfa_rqi, "field 'mYiFaRqi'", EditText.class);
    // A LinearLayout is bound as both a field and a click source, so taps anywhere on that layout
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.v_yinfa_layout, "field 'mSelectYinFa' and method 'onClick'");
    target.mSelectYinFa = Utils.castView(view, R.id.v_yinfa_layout, "field 'mSelectYinFa'", LinearLayout.class);
    view2131298410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinfa_bumen, "field 'mYinFaBuMen' and method 'onClick'");
    target.mYinFaBuMen = Utils.castView(view, R.id.tv_yinfa_bumen, "field 'mYinFaBuMen'", TextView.class);
    view2131298116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The yes and no RadioButtons come in pairs for three options. Nothing here links the two of a
    // pair; that is left to the layout or the activity.
    target.mRecycleDataYes = Utils.findRequiredViewAsType(source, R.id.rb_recycle_data_yes, "field 'mRecycleDataYes'", RadioButton.class);
    target.mRecycleDataNo = Utils.findRequiredViewAsType(source, R.id.rb_recycle_data_no, "field 'mRecycleDataNo'", RadioButton.class);
    target.mRecycleTemplateYes = Utils.findRequiredViewAsType(source, R.id.rb_receipt_template_yes, "field 'mRecycleTemplateYes'", RadioButton.class);
    target.mRecycleTemplateNo = Utils.findRequiredViewAsType(source, R.id.rb_receipt_template_no, "field 'mRecycleTemplateNo'", RadioButton.class);
    target.mAssessmentYes = Utils.findRequiredViewAsType(source, R.id.rb_assessment_yes, "field 'mAssessmentYes'", RadioButton.class);
    target.mAssessmentNo = Utils.findRequiredViewAsType(source, R.id.rb_assessment_no, "field 'mAssessmentNo'", RadioButton.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTime'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTime'", TextView.class);
    target.mSelectHuiZhiMoBanLayout = Utils.findRequiredViewAsType(source, R.id.v_select_huizhi_moban_layout, "field 'mSelectHuiZhiMoBanLayout'", LinearLayout.class);
    target.mAssessmentYear = Utils.findRequiredViewAsType(source, R.id.tv_assessment_year, "field 'mAssessmentYear'", TextView.class);
    target.mKaoHe = Utils.findRequiredViewAsType(source, R.id.tv_kaohe, "field 'mKaoHe'", TextView.class);
    target.mShouJianRen = Utils.findRequiredViewAsType(source, R.id.tv_shoujianren, "field 'mShouJianRen'", TextView.class);
    // mAgreedBtn, mRejectedBtn and mThroughBtn are three separate click sources that all end in
    // the same onClick, so only the view id tells them apart there.
    view = Utils.findRequiredView(source, R.id.tv_agreed_and_transfer, "field 'mAgreedBtn' and method 'onClick'");
    target.mAgreedBtn = Utils.castView(view, R.id.tv_agreed_and_transfer, "field 'mAgreedBtn'", TextView.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rejected, "field 'mRejectedBtn' and method 'onClick'");
    target.mRejectedBtn = Utils.castView(view, R.id.tv_rejected, "field 'mRejectedBtn'", TextView.class);
    view2131297965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_through, "field 'mThroughBtn' and method 'onClick'");
    target.mThroughBtn = Utils.castView(view, R.id.tv_through, "field 'mThroughBtn'", TextView.class);
    view2131298071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The signature fields come in groups of four (input, layout, image, time) for mLingDaoQianFa,
    // mLingDaoQianFa…2, mChuShengYueQian and mHeGao. None of them gets a listener.
    target.mLingDaoQianFaInput = Utils.findRequiredViewAsType(source, R.id.et_lingdaoqianfa, "field 'mLingDaoQianFaInput'", EditText.class);
    target.mLingDaoQianFaQianMingLayout = Utils.findRequiredView(source, R.id.v_lingdao_qianfa_qianming_layout, "field 'mLingDaoQianFaQianMingLayout'");
    target.mLingDaoQianFaQianMingImg = Utils.findRequiredViewAsType(source, R.id.iv_lingdaoqianfa_img, "field 'mLingDaoQianFaQianMingImg'", ImageView.class);
    target.mLingDaoQianFaQianMingTime = Utils.findRequiredViewAsType(source, R.id.tv_lingdaoqianfa_time, "field 'mLingDaoQianFaQianMingTime'", TextView.class);
    target.mLingDaoQianFaLayout2 = Utils.findRequiredView(source, R.id.v_lingdaoqianfa_layout_2, "field 'mLingDaoQianFaLayout2'");
    target.mLingDaoQianFaInput2 = Utils.findRequiredViewAsType(source, R.id.et_lingdaoqianfa_2, "field 'mLingDaoQianFaInput2'", EditText.class);
    target.mLingDaoQianFaQianMingLayout2 = Utils.findRequiredView(source, R.id.v_lingdao_qianfa_qianming_layout_2, "field 'mLingDaoQianFaQianMingLayout2'");
    target.mLingDaoQianFaQianMingImg2 = Utils.findRequiredViewAsType(source, R.id.iv_lingdaoqianfa_img_2, "field 'mLingDaoQianFaQianMingImg2'", ImageView.class);
    target.mLingDaoQianFaQianMingTime2 = Utils.findRequiredViewAsType(source, R.id.tv_lingdaoqianfa_time_2, "field 'mLingDaoQianFaQianMingTime2'", TextView.class);
    target.mChuShengYueQianInput = Utils.findRequiredViewAsType(source, R.id.et_chushengyueqian, "field 'mChuShengYueQianInput'", EditText.class);
    target.mChuShengYueQianQianMingLayout = Utils.findRequiredView(source, R.id.v_chushengyueqian_qianming_layout, "field 'mChuShengYueQianQianMingLayout'");
    target.mChuShengYueQianQianMingImg = Utils.findRequiredViewAsType(source, R.id.iv_chushengyueqian_img, "field 'mChuShengYueQianQianMingImg'", ImageView.class);
    target.mChuShengYueQianQianMingTime = Utils.findRequiredViewAsType(source, R.id.tv_chushengyueqian_time, "field 'mChuShengYueQianQianMingTime'", TextView.class);
    target.mHeGaoInput = Utils.findRequiredViewAsType(source, R.id.et_hegao, "field 'mHeGaoInput'", EditText.class);
    target.mHeGaoQianMingLayout = Utils.findRequiredView(source, R.id.v_hegao_qianming_layout, "field 'mHeGaoQianMingLayout'");
    target.mHeGaoQianMingImg = Utils.findRequiredViewAsType(source, R.id.iv_hegao_img, "field 'mHeGaoQianMingImg'", ImageView.class);
    target.mHeGaoQianMingTime = Utils.findRequiredViewAsType(source, R.id.tv_hegao_time, "field 'mHeGaoQianMingTime'", TextView.class);
    // Stored on the target as a plain View with no castView call, so the layout may use any view
    // type for this id.
    view = Utils.findRequiredView(source, R.id.v_show_qianfa_layout, "field 'mShowQianFaLayout' and method 'onClick'");
    target.mShowQianFaLayout = view;
    view2131298379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShowQianFa = Utils.findRequiredViewAsType(source, R.id.tv_qianfa, "field 'mShowQianFa'", TextView.class);
    target.mFileHeadTitleLayout = Utils.findRequiredView(source, R.id.tv_title_layout, "field 'mFileHeadTitleLayout'");
    target.mFileHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mFileHeadTitle'", TextView.class);
    target.mFuHaoTitleLayout = Utils.findRequiredView(source, R.id.v_fuhao_title_layout, "field 'mFuHaoTitleLayout'");
    // mFuHaoDanWei is clickable, but mFuHaoNian, mFuHaoYue and mFuHaoDay below are not. Their
    // surrounding layouts (bound further down) receive the taps instead.
    view = Utils.findRequiredView(source, R.id.tv_fuhao_danwei, "field 'mFuHaoDanWei' and method 'onClick'");
    target.mFuHaoDanWei = Utils.castView(view, R.id.tv_fuhao_danwei, "field 'mFuHaoDanWei'", TextView.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFuHaoNian = Utils.findRequiredViewAsType(source, R.id.tv_fuhao_nian, "field 'mFuHaoNian'", TextView.class);
    // mFuHaoNum and mFuHaoFenShu are EditTexts although the ids differ in prefix (tv_ vs et_); the
    // declared class passed here, not the id prefix, decides the check.
    target.mFuHaoNum = Utils.findRequiredViewAsType(source, R.id.tv_fuhao_num, "field 'mFuHaoNum'", EditText.class);
    target.mFuHaoYue = Utils.findRequiredViewAsType(source, R.id.tv_fuhao_yue, "field 'mFuHaoYue'", TextView.class);
    target.mFuHaoDay = Utils.findRequiredViewAsType(source, R.id.tv_fuhao_day, "field 'mFuHaoDay'", TextView.class);
    target.mFuHaoFenShu = Utils.findRequiredViewAsType(source, R.id.et_fuhao_fenshu, "field 'mFuHaoFenShu'", EditText.class);
    target.mFuHaoHeadTitleLayout = Utils.findRequiredView(source, R.id.v_fuhao_head_layout, "field 'mFuHaoHeadTitleLayout'");
    target.mFuHaoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mFuHaoHeadImg'", ImageView.class);
    target.mFuHaoHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_fuhao_head_title, "field 'mFuHaoHeadTitle'", TextView.class);
    target.mFuHaoShowShenQianRen = Utils.findRequiredViewAsType(source, R.id.tv_fuhao_show_shengqianren, "field 'mFuHaoShowShenQianRen'", TextView.class);
    target.mGaiZhangImg = Utils.findRequiredViewAsType(source, R.id.iv_official_seal, "field 'mGaiZhangImg'", ImageView.class);
    target.mLuoKuanDanWei = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mLuoKuanDanWei'", TextView.class);
    target.mLuoKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mLuoKuanTime'", TextView.class);
    // mGaiZhangBtn and mTongZhiGongGaoBtn get listeners here; mGaiZhangImg above does not.
    view = Utils.findRequiredView(source, R.id.tv_gaizhang_btn, "field 'mGaiZhangBtn' and method 'onClick'");
    target.mGaiZhangBtn = Utils.castView(view, R.id.tv_gaizhang_btn, "field 'mGaiZhangBtn'", TextView.class);
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongzhigonggao_btn, "field 'mTongZhiGongGaoBtn' and method 'onClick'");
    target.mTongZhiGongGaoBtn = Utils.castView(view, R.id.tv_tongzhigonggao_btn, "field 'mTongZhiGongGaoBtn'", TextView.class);
    view2131298081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRejectedLayout = Utils.findRequiredView(source, R.id.v_rejected_layout, "field 'mRejectedLayout'");
    target.mRejectedText = Utils.findRequiredViewAsType(source, R.id.tv_rejected_text, "field 'mRejectedText'", TextView.class);
    // mResubmitBtn is clickable, while mRejectedLayout and mRejectedText around it are only bound
    // for display.
    view = Utils.findRequiredView(source, R.id.tv_resubmit_btn, "field 'mResubmitBtn' and method 'onClick'");
    target.mResubmitBtn = Utils.castView(view, R.id.tv_resubmit_btn, "field 'mResubmitBtn'", TextView.class);
    view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAuditLayout = Utils.findRequiredView(source, R.id.v_audit_layout, "field 'mAuditLayout'");
    target.mAuditPerson = Utils.findRequiredViewAsType(source, R.id.tv_audit_person, "field 'mAuditPerson'", TextView.class);
    target.mShowKaoHeLayout = Utils.findRequiredView(source, R.id.v_show_kaohe_layout, "field 'mShowKaoHeLayout'");
    target.mYinFa = Utils.findRequiredViewAsType(source, R.id.tv_yinfa, "field 'mYinFa'", TextView.class);
    // mHuiZhiStartTime and mHuiZhiEndTime are the clickable containers, and mStartTime and
    // mEndTime bound earlier are the text views inside. Taps are handled on the containers.
    view = Utils.findRequiredView(source, R.id.v_start_time, "field 'mHuiZhiStartTime' and method 'onClick'");
    target.mHuiZhiStartTime = view;
    view2131298382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_end_time, "field 'mHuiZhiEndTime' and method 'onClick'");
    target.mHuiZhiEndTime = view;
    view2131298231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same split holds for mKaoHeNianDuLayout and mKaoHeZhiBiaoLayout, which are clickable,
    // versus mAssessmentYear and mKaoHe, which show text.
    view = Utils.findRequiredView(source, R.id.v_assessment_year_layout, "field 'mKaoHeNianDuLayout' and method 'onClick'");
    target.mKaoHeNianDuLayout = view;
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_kaohe_layout, "field 'mKaoHeZhiBiaoLayout' and method 'onClick'");
    target.mKaoHeZhiBiaoLayout = view;
    view2131298288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mSheMiLayout takes the tap, and mSheMiText, bound next, is the display-only text.
    view = Utils.findRequiredView(source, R.id.v_shemi_layout, "field 'mSheMiLayout' and method 'onClick'");
    target.mSheMiLayout = view;
    view2131298360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSheMiText = Utils.findRequiredViewAsType(source, R.id.tv_shemi_text, "field 'mSheMiText'", TextView.class);
    target.mContentHint = Utils.findRequiredViewAsType(source, R.id.tv_content_hint, "field 'mContentHint'", TextView.class);
    // From here on the description names only the method: these seven views get a listener but no
    // field on the activity, so the view2131… field is their only stored reference.
    view = Utils.findRequiredView(source, R.id.v_shoujianren_layout, "method 'onClick'");
    view2131298376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_process, "method 'onClick'");
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_fuhao_nian_layout and tv_fuhao_yue_layout below are the tap targets for the year and month
    // values shown in mFuHaoNian and mFuHaoYue.
    view = Utils.findRequiredView(source, R.id.v_fuhao_nian_layout, "method 'onClick'");
    view2131298239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuhao_yue_layout, "method 'onClick'");
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_chaobao_ren_img is a separate tap target next to mChaoBaoRen, which itself has no
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_chaobao_ren_img, "method 'onClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_chaosong_layout, "method 'onClick'");
    view2131298195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the 24 listeners; every click source bound here has a matching clear
    // step in unbind().
    view = Utils.findRequiredView(source, R.id.tv_look_pdf, "method 'onClick'");
    view2131297879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity fields can still be cleared after this.target is set to
    // null.
    SendDraftAuditActivity target = this.target;
    // A second unbind(), or one after the first has finished, finds target null and throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing, so a repeat call is rejected even if clearing below were
    // to throw.
    this.target = null;

    // After this block the activity's view fields are null, so activity code that runs after
    // unbind() and touches them gets a NullPointerException.
    target.mHuiZhiMoBanLayout = null;
    target.mTitleBar = null;
    target.mZhuSongInput = null;
    target.mChaoBaoDanWei = null;
    target.mChaoBaoRen = null;
    target.mChaoSongBuMen = null;
    target.mNiGaoBuMen = null;
    target.mNiGaoRen = null;
    target.mWenJianBiaoTi = null;
    target.mWenZiMiaoShu = null;
    target.mFileLayout = null;
    target.mFaWenDanWei = null;
    target.mYiFaDanWei = null;
    target.mSelectYinFaDanWei = null;
    target.mYiFaRqi = null;
    target.mSelectYinFa = null;
    target.mYinFaBuMen = null;
    target.mRecycleDataYes = null;
    target.mRecycleDataNo = null;
    target.mRecycleTemplateYes = null;
    target.mRecycleTemplateNo = null;
    target.mAssessmentYes = null;
    target.mAssessmentNo = null;
    target.mEndTime = null;
    target.mStartTime = null;
    target.mSelectHuiZhiMoBanLayout = null;
    target.mAssessmentYear = null;
    target.mKaoHe = null;
    target.mShouJianRen = null;
    target.mAgreedBtn = null;
    target.mRejectedBtn = null;
    target.mThroughBtn = null;
    target.mLingDaoQianFaInput = null;
    target.mLingDaoQianFaQianMingLayout = null;
    target.mLingDaoQianFaQianMingImg = null;
    target.mLingDaoQianFaQianMingTime = null;
    target.mLingDaoQianFaLayout2 = null;
    target.mLingDaoQianFaInput2 = null;
    target.mLingDaoQianFaQianMingLayout2 = null;
    target.mLingDaoQianFaQianMingImg2 = null;
    target.mLingDaoQianFaQianMingTime2 = null;
    target.mChuShengYueQianInput = null;
    target.mChuShengYueQianQianMingLayout = null;
    target.mChuShengYueQianQianMingImg = null;
    target.mChuShengYueQianQianMingTime = null;
    target.mHeGaoInput = null;
    target.mHeGaoQianMingLayout = null;
    target.mHeGaoQianMingImg = null;
    target.mHeGaoQianMingTime = null;
    // mShowQianFaLayout, like the other plain-View fields, is nulled the same way as the typed
    // ones.
    target.mShowQianFaLayout = null;
    target.mShowQianFa = null;
    target.mFileHeadTitleLayout = null;
    target.mFileHeadTitle = null;
    target.mFuHaoTitleLayout = null;
    target.mFuHaoDanWei = null;
    target.mFuHaoNian = null;
    target.mFuHaoNum = null;
    target.mFuHaoYue = null;
    target.mFuHaoDay = null;
    target.mFuHaoFenShu = null;
    target.mFuHaoHeadTitleLayout = null;
    target.mFuHaoHeadImg = null;
    target.mFuHaoHeadTitle = null;
    target.mFuHaoShowShenQianRen = null;
    target.mGaiZhangImg = null;
    target.mLuoKuanDanWei = null;
    target.mLuoKuanTime = null;
    target.mGaiZhangBtn = null;
    target.mTongZhiGongGaoBtn = null;
    target.mRejectedLayout = null;
    target.mRejectedText = null;
    target.mResubmitBtn = null;
    target.mAuditLayout = null;
    target.mAuditPerson = null;
    target.mShowKaoHeLayout = null;
    target.mYinFa = null;
    target.mHuiZhiStartTime = null;
    target.mHuiZhiEndTime = null;
    target.mKaoHeNianDuLayout = null;
    target.mKaoHeZhiBiaoLayout = null;
    target.mSheMiLayout = null;
    target.mSheMiText = null;
    // This is the last activity field. The seven method-only views have no field to null here, and
    // their listeners are cleared only through the view2131… fields below.
    target.mContentHint = null;

    // Removing the listener stops further taps from calling onClick on the unbound activity. The
    // local field is nulled afterwards so this object no longer holds the view.
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131298410.setOnClickListener(null);
    view2131298410 = null;
    view2131298116.setOnClickListener(null);
    view2131298116 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131297965.setOnClickListener(null);
    view2131297965 = null;
    view2131298071.setOnClickListener(null);
    view2131298071 = null;
    view2131298379.setOnClickListener(null);
    view2131298379 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131298081.setOnClickListener(null);
    view2131298081 = null;
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131298382.setOnClickListener(null);
    view2131298382 = null;
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
    view2131298163.setOnClickListener(null);
    view2131298163 = null;
    view2131298288.setOnClickListener(null);
    view2131298288 = null;
    view2131298360.setOnClickListener(null);
    view2131298360 = null;
    // view2131298376 through view2131297879 are the seven method-only views, which this object
    // alone can still reach.
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131298195.setOnClickListener(null);
    view2131298195 = null;
    // Clears the last of the 24 listeners. After this, the object holds no views and no target,
    // and any further unbind() fails at the null check.
    view2131297879.setOnClickListener(null);
    view2131297879 = null;
  }
}
