/*
 * Connects CreateDraftActivity to its form layout. The two-argument constructor finds each
 * required view under a root view, stores it in an activity field, and gives every tappable view a
 * click listener that forwards to the activity's single onClick. unbind undoes both halves: it
 * nulls the activity's fields and removes the listeners from the views held in this object's own
 * view fields. The object keeps state between the two calls, and their order is fixed: construct
 * once, then unbind at most once.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class CreateDraftActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
   */
  private CreateDraftActivity target;

  /**
   * Each of these view fields keeps one clicked view so unbind can detach its listener later; they
   * are written only in the constructor and cleared only in unbind.
   */
  private View view2131297638;

  private View view2131296825;

  private View view2131298116;

  private View view2131297369;

  private View view2131296857;

  private View view2131296816;

  private View view2131297099;

  private View view2131298382;

  private View view2131298231;

  private View view2131298410;

  private View view2131298163;

  private View view2131297119;

  private View view2131298376;

  private View view2131298195;

  private View view2131297098;

  private View view2131298288;

  private View view2131297107;

  @UiThread
  public CreateDraftActivity_ViewBinding(CreateDraftActivity target) {
    // Looks views up from the window's decor view, so the content layout must be set before this
    // runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call target.onClick; source is the root
   * searched for every id.
   */
  @UiThread
  public CreateDraftActivity_ViewBinding(final CreateDraftActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, both the three that also fill an activity field
    // and the fourteen that do not; after each block its value is copied to the matching view
    // field.
    View view;
    // Each required lookup throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error, so a layout missing any of these views fails
    // at binding time rather than at first use.
    target.mRecycleDataYes = Utils.findRequiredViewAsType(source, R.id.rb_recycle_data_yes, "field 'mRecycleDataYes'", RadioButton.class);
    target.mRecycleDataNo = Utils.findRequiredViewAsType(source, R.id.rb_recycle_data_no, "field 'mRecycleDataNo'", RadioButton.class);
    target.mRecycleTemplateNo = Utils.findRequiredViewAsType(source, R.id.rb_receipt_template_no, "field 'mRecycleTemplateNo'", RadioButton.class);
    target.mRecycleTemplateYes = Utils.findRequiredViewAsType(source, R.id.rb_receipt_template_yes, "field 'mRecycleTemplateYes'", RadioButton.class);
    target.mAssessmentNo = Utils.findRequiredViewAsType(source, R.id.rb_assessment_no, "field 'mAssessmentNo'", RadioButton.class);
    target.mAssessmentYes = Utils.findRequiredViewAsType(source, R.id.rb_assessment_yes, "field 'mAssessmentYes'", RadioButton.class);
    target.mWenJianBiaoTi = Utils.findRequiredViewAsType(source, R.id.et_wenjian_biaoti, "field 'mWenJianBiaoTi'", EditText.class);
    target.mLuoKuanDanWei = Utils.findRequiredViewAsType(source, R.id.et_luokuan_danwei, "field 'mLuoKuanDanWei'", EditText.class);
    target.mWenZiMiaoShu = Utils.findRequiredViewAsType(source, R.id.et_wenzi_miaoshu, "field 'mWenZiMiaoShu'", EditText.class);
    target.mYiFaDanWei = Utils.findRequiredViewAsType(source, R.id.et_yinfa_danwei, "field 'mYiFaDanWei'", EditText.class);
    target.mLuoKuanRqi = Utils.findRequiredViewAsType(source, R.id.et_luokuan_rqi, "field 'mLuoKuanRqi'", EditText.class);
    target.mYiFaRqi = Utils.findRequiredViewAsType(source, R.id.et_yinfa_rqi, "field 'mYiFaRqi'", EditText.class);
    target.mSelectLocationText = Utils.findRequiredViewAsType(source, R.id.tv_select_location_text, "field 'mSelectLocationText'", TextView.class);
    target.mSelectLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'mSelectLocationTitle'", TextView.class);
    target.mZhuSongInput = Utils.findRequiredViewAsType(source, R.id.tv_zhusong_input, "field 'mZhuSongInput'", EditText.class);
    // Views that need both a field and a click handler are fetched untyped first and cast
    // afterwards, so one lookup serves both uses; the description names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_chaobao_danwei, "field 'mChaoBaoDanWei' and method 'onClick'");
    // The cast fails in the same way as a typed lookup if the view is not a TextView.
    target.mChaoBaoDanWei = Utils.castView(view, R.id.tv_chaobao_danwei, "field 'mChaoBaoDanWei'", TextView.class);
    // Kept so unbind can later clear this view's listener.
    view2131297638 = view;
    // The debouncing listener drops further clicks until a re-enable step posted to the view has
    // run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the activity's one onClick has to tell
        // the views apart, for example by id.
        target.onClick(p0);
      }
    });
    target.mChaoSongBuMen = Utils.findRequiredViewAsType(source, R.id.tv_chaosong_bumen, "field 'mChaoSongBuMen'", TextView.class);
    target.mNiGaoBuMen = Utils.findRequiredViewAsType(source, R.id.tv_nigao_bumen, "field 'mNiGaoBuMen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chaobao_ren, "field 'mChaoBaoRen' and method 'onClick'");
    target.mChaoBaoRen = Utils.castView(view, R.id.tv_chaobao_ren, "field 'mChaoBaoRen'", TextView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNiGaoRen = Utils.findRequiredViewAsType(source, R.id.tv_nigao_ren, "field 'mNiGaoRen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yinfa_bumen, "field 'mYinFaBuMen' and method 'onClick'");
    target.mYinFaBuMen = Utils.castView(view, R.id.tv_yinfa_bumen, "field 'mYinFaBuMen'", TextView.class);
    view2131298116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShouJianRen = Utils.findRequiredViewAsType(source, R.id.tv_shoujianren, "field 'mShouJianRen'", TextView.class);
    target.mYinFa = Utils.findRequiredViewAsType(source, R.id.tv_yinfa, "field 'mYinFa'", TextView.class);
    // Bound as a plain View with no type check, so any view type at this id is accepted.
    target.mShowKaoHeLayout = Utils.findRequiredView(source, R.id.v_show_kaohe_layout, "field 'mShowKaoHeLayout'");
    target.mAssessmentYear = Utils.findRequiredViewAsType(source, R.id.tv_assessment_year, "field 'mAssessmentYear'", TextView.class);
    target.mKaoHe = Utils.findRequiredViewAsType(source, R.id.tv_kaohe, "field 'mKaoHe'", TextView.class);
    // Unlike the text views around it, this view must be a LinearLayout, or binding fails.
    target.mSelectHuiZhiMoBanLayout = Utils.findRequiredViewAsType(source, R.id.v_select_huizhi_moban_layout, "field 'mSelectHuiZhiMoBanLayout'", LinearLayout.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTime'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // Listener-only view: the description mentions just the method and no activity field is set,
    // so this object's view field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.v_select_location, "method 'onClick'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_yinfadanwei, "method 'onClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chaobao_ren_img, "method 'onClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_template, "method 'onClick'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start_time, "method 'onClick'");
    view2131298382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_end_time, "method 'onClick'");
    view2131298231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_yinfa_layout, "method 'onClick'");
    view2131298410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_assessment_year_layout, "method 'onClick'");
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_template, "method 'onClick'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shoujianren_layout, "method 'onClick'");
    view2131298376 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_save_draft_box, "method 'onClick'");
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_kaohe_layout, "method 'onClick'");
    view2131298288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing view anywhere in this sequence aborts the constructor part-way, leaving the fields
    // and listeners set up to that point.
    view = Utils.findRequiredView(source, R.id.tv_selece_audit_and_submit, "method 'onClick'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field and listener that the constructor set; a binding can only be unbound once.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateDraftActivity target = this.target;
    // A second call throws IllegalStateException instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that the guard trips on any later call, even one made while
    // this clean-up is still running.
    this.target = null;

    // Drops the activity's references to the layout's views; activity code that runs after unbind
    // sees null in these fields.
    target.mRecycleDataYes = null;
    target.mRecycleDataNo = null;
    target.mRecycleTemplateNo = null;
    target.mRecycleTemplateYes = null;
    target.mAssessmentNo = null;
    target.mAssessmentYes = null;
    target.mWenJianBiaoTi = null;
    target.mLuoKuanDanWei = null;
    target.mWenZiMiaoShu = null;
    target.mYiFaDanWei = null;
    target.mLuoKuanRqi = null;
    target.mYiFaRqi = null;
    target.mSelectLocationText = null;
    target.mSelectLocationTitle = null;
    target.mZhuSongInput = null;
    target.mChaoBaoDanWei = null;
    target.mChaoSongBuMen = null;
    target.mNiGaoBuMen = null;
    target.mChaoBaoRen = null;
    target.mNiGaoRen = null;
    target.mYinFaBuMen = null;
    target.mShouJianRen = null;
    target.mYinFa = null;
    target.mShowKaoHeLayout = null;
    target.mAssessmentYear = null;
    target.mKaoHe = null;
    target.mSelectHuiZhiMoBanLayout = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTitleBar = null;

    // Each listener is removed before its view field is nulled, because that field is this
    // object's only handle to the view.
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131298116.setOnClickListener(null);
    view2131298116 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131298382.setOnClickListener(null);
    view2131298382 = null;
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
    view2131298410.setOnClickListener(null);
    view2131298410 = null;
    view2131298163.setOnClickListener(null);
    view2131298163 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
    view2131298195.setOnClickListener(null);
    view2131298195 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131298288.setOnClickListener(null);
    view2131298288 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
  }
}
