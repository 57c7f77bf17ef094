/*
 * Wires ReceiveFilesAddActivity's form to its layout: text fields, switches, a RadioGroup and two
 * RadioButtons, image and file preview views, and eleven clickable views. Every clickable view
 * forwards to the single target.onClick(View) and passes the view that was tapped. Each clickable
 * view is also kept in a private field so that unbind can detach its listener, and unbind clears
 * every field it set on the activity. Construction must follow the layout being in place, because
 * each lookup throws if its id is absent or the view has the wrong type.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ReceiveFilesAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private ReceiveFilesAddActivity target;

  /**
   * These eleven fields exist only for unbind, and each holds a view whose click listener must be
   * removed. tvAddImg refers to the same view as target.mAddBtn.
   */
  private View tvAddImg;

  private View tvSelevtFile;

  private View tvLocalFile;

  private View vTimeLayout;

  private View vLaiwendanweiLayout;

  private View vShoujianrenLayout;

  private View vDuchaLayout;

  private View vShouwenchuanyueLayout;

  private View vMijiLayout;

  private View tvSubmit;

  private View tvLookPdf;

  @UiThread
  public ReceiveFilesAddActivity_ViewBinding(ReceiveFilesAddActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveFilesAddActivity_ViewBinding(final ReceiveFilesAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException that names the quoted field
    // when the id is missing or the view is not of the given class. A layout change therefore
    // fails here at bind time, not later when the field is used.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitle'", EditText.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mNum'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mLaiWenDanWei = Utils.findRequiredViewAsType(source, R.id.tv_laiwendanwei, "field 'mLaiWenDanWei'", TextView.class);
    target.mChuanYue = Utils.findRequiredViewAsType(source, R.id.switch_chuanyue, "field 'mChuanYue'", Switch.class);
    target.mChuanYueInfoLayout = Utils.findRequiredViewAsType(source, R.id.v_chuanyue_info_layout, "field 'mChuanYueInfoLayout'", LinearLayout.class);
    target.mDuanXin = Utils.findRequiredViewAsType(source, R.id.switch_duanxin, "field 'mDuanXin'", Switch.class);
    target.mWenHao = Utils.findRequiredViewAsType(source, R.id.ev_wenhao, "field 'mWenHao'", EditText.class);
    target.mShouJianRen = Utils.findRequiredViewAsType(source, R.id.tv_shoujianren, "field 'mShouJianRen'", TextView.class);
    target.mDuCha = Utils.findRequiredViewAsType(source, R.id.tv_ducha, "field 'mDuCha'", TextView.class);
    target.mShouWenChuanYue = Utils.findRequiredViewAsType(source, R.id.tv_shouwenchuanyue, "field 'mShouWenChuanYue'", TextView.class);
    target.mMiji = Utils.findRequiredViewAsType(source, R.id.tv_miji, "field 'mMiji'", TextView.class);
    target.mJinJiChengDu = Utils.findRequiredViewAsType(source, R.id.v_jinjichengdu_layout, "field 'mJinJiChengDu'", RadioGroup.class);
    target.mGongWen = Utils.findRequiredViewAsType(source, R.id.rv_gongwen, "field 'mGongWen'", RadioButton.class);
    target.mDianBao = Utils.findRequiredViewAsType(source, R.id.rb_dianbao, "field 'mDianBao'", RadioButton.class);
    // mImgLayout, mPdfFileLayout and mFileLayout are bound as plain View with no type check, so a
    // widget of any type under those ids is accepted.
    target.mImgLayout = Utils.findRequiredView(source, R.id.v_img_layout, "field 'mImgLayout'");
    target.mSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_selet_img, "field 'mSelectImg'", ImageView.class);
    // This id is bound twice, as the activity field mAddBtn and as a click source, so the field
    // and tvAddImg hold the same view.
    view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'mAddBtn' and method 'onClick'");
    target.mAddBtn = view;
    tvAddImg = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has finished with the previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into this one handler. p0, the tapped view, is the only
        // information passed, so onClick must tell the sources apart by it.
        target.onClick(p0);
      }
    });
    target.mPdfFileLayout = Utils.findRequiredView(source, R.id.v_pdf_file_layout, "field 'mPdfFileLayout'");
    target.mFileLayout = Utils.findRequiredView(source, R.id.v_file_layout, "field 'mFileLayout'");
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mHeadImg'", ImageView.class);
    target.mFileNum = Utils.findRequiredViewAsType(source, R.id.tv_head_num, "field 'mFileNum'", TextView.class);
    target.mQianFa = Utils.findRequiredViewAsType(source, R.id.tv_show_shengqianren, "field 'mQianFa'", TextView.class);
    target.mFileContent = Utils.findRequiredViewAsType(source, R.id.tv_file_content, "field 'mFileContent'", TextView.class);
    target.mFileDanWei = Utils.findRequiredViewAsType(source, R.id.tv_file_danwei, "field 'mFileDanWei'", TextView.class);
    target.mFileDate = Utils.findRequiredViewAsType(source, R.id.tv_file_date, "field 'mFileDate'", TextView.class);
    target.mFileZhang = Utils.findRequiredViewAsType(source, R.id.iv_file_zhang, "field 'mFileZhang'", ImageView.class);
    // From here on the views are bound only as click sources; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_selevt_file, "method 'onClick'");
    tvSelevtFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_file, "method 'onClick'");
    tvLocalFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_time_layout, "method 'onClick'");
    vTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_laiwendanwei_layout, "method 'onClick'");
    vLaiwendanweiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shoujianren_layout, "method 'onClick'");
    vShoujianrenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_ducha_layout, "method 'onClick'");
    vDuchaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shouwenchuanyue_layout, "method 'onClick'");
    vShouwenchuanyueLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_miji_layout, "method 'onClick'");
    vMijiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_pdf, "method 'onClick'");
    tvLookPdf = view;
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
    ReceiveFilesAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind hits the check above instead of running
    // again.
    this.target = null;

    // Nulling the activity's fields drops its references to the released views, and any later use
    // of one of them fails with a NullPointerException.
    target.mTitleBar = null;
    target.mTitle = null;
    target.mNum = null;
    target.mTime = null;
    target.mLaiWenDanWei = null;
    target.mChuanYue = null;
    target.mChuanYueInfoLayout = null;
    target.mDuanXin = null;
    target.mWenHao = null;
    target.mShouJianRen = null;
    target.mDuCha = null;
    target.mShouWenChuanYue = null;
    target.mMiji = null;
    target.mJinJiChengDu = null;
    target.mGongWen = null;
    target.mDianBao = null;
    target.mImgLayout = null;
    target.mSelectImg = null;
    target.mAddBtn = null;
    target.mPdfFileLayout = null;
    target.mFileLayout = null;
    target.mHeadImg = null;
    target.mFileNum = null;
    target.mQianFa = null;
    target.mFileContent = null;
    target.mFileDanWei = null;
    target.mFileDate = null;
    target.mFileZhang = null;

    // Each listener is removed before its field is cleared. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from the views.
    tvAddImg.setOnClickListener(null);
    tvAddImg = null;
    tvSelevtFile.setOnClickListener(null);
    tvSelevtFile = null;
    tvLocalFile.setOnClickListener(null);
    tvLocalFile = null;
    vTimeLayout.setOnClickListener(null);
    vTimeLayout = null;
    vLaiwendanweiLayout.setOnClickListener(null);
    vLaiwendanweiLayout = null;
    vShoujianrenLayout.setOnClickListener(null);
    vShoujianrenLayout = null;
    vDuchaLayout.setOnClickListener(null);
    vDuchaLayout = null;
    vShouwenchuanyueLayout.setOnClickListener(null);
    vShouwenchuanyueLayout = null;
    vMijiLayout.setOnClickListener(null);
    vMijiLayout = null;
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
    tvLookPdf.setOnClickListener(null);
    tvLookPdf = null;
  }
}
