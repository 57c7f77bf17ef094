/*
 * Connects a WorkFragment to the views of its inflated layout and removes those links again. The
 * constructor looks up each required view by id in the given root, stores it in the matching
 * fragment field, and for clickable entries attaches a listener that forwards to the fragment's
 * single onClick handler. Each clickable view is also kept in a private field here so that unbind
 * can later detach its listener. The expected sequence is one construction after the layout
 * exists, then exactly one unbind call. Any other order fails: a second unbind throws.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * Holds one fragment reference plus a reference to every view that received a click listener. The
 * fragment fields themselves live on the target and are only written here.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private WorkFragment target;

  /**
   * Each of these fields keeps one clickable view for the sole purpose of clearing its listener in
   * unbind. The numeric names are used as they stand; they carry no meaning beyond identifying the
   * field.
   */
  private View view2131298266;

  private View view2131298313;

  private View view2131298328;

  private View view2131298345;

  private View view2131298206;

  private View view2131298402;

  private View view2131298406;

  private View view2131298403;

  private View view2131298359;

  private View view2131298310;

  private View view2131298365;

  private View view2131298252;

  private View view2131298332;

  private View view2131298282;

  private View view2131298405;

  private View view2131298254;

  private View view2131298293;

  private View view2131298255;

  private View view2131298197;

  private View view2131298291;

  private View view2131298312;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same reference can go both into the fragment field and
    // into the private field kept for unbind.
    View view;
    // The description string appears only in the exception message when the id is missing. It
    // names the field and method that depend on this view.
    view = Utils.findRequiredView(source, R.id.v_inbox_layout, "field 'mInBoxLayout' and method 'onClick'");
    target.mInBoxLayout = view;
    view2131298266 = view;
    // The anonymous listener captures the final target, so the view holds a path back to the
    // fragment until unbind clears it. DebouncingOnClickListener suppresses rapid repeat clicks
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same fragment method. WorkFragment.onClick must
        // therefore tell the views apart by the View argument, for example by its id.
        target.onClick(v);
      }
    });
    // Plain field binding with no listener, so nothing is saved locally. Unbind only needs to null
    // the fragment field for views like this.
    target.mInBoxView = Utils.findRequiredView(source, R.id.v_tongzhigonggao_one_view, "field 'mInBoxView'");
    view = Utils.findRequiredView(source, R.id.v_my_send_layout, "field 'mMySendLayout' and method 'onClick'");
    target.mMySendLayout = view;
    view2131298313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMySendView = Utils.findRequiredView(source, R.id.v_tongzhigonggao_two_view, "field 'mMySendView'");
    // The same pattern repeats for each remaining clickable section: look up, assign to the
    // fragment field, keep a local reference, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.v_return_receipt_layout, "field 'mReturnReceiptLayout' and method 'onClick'");
    target.mReturnReceiptLayout = view;
    view2131298345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mReturnReceiptView = Utils.findRequiredView(source, R.id.v_tongzhigonggao_three_view, "field 'mReturnReceiptView'");
    // The field names here are kept as they stand. Only the id and the field named in the
    // description string link this view to the fragment.
    view = Utils.findRequiredView(source, R.id.v_post_draft_layout, "field 'mFaWenLayout' and method 'onClick'");
    target.mFaWenLayout = view;
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFaWenView = Utils.findRequiredView(source, R.id.v_gongwen_1_view, "field 'mFaWenView'");
    view = Utils.findRequiredView(source, R.id.v_closed_draft_layout, "field 'mShouWenLayout' and method 'onClick'");
    target.mShouWenLayout = view;
    view2131298206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShouWenView = Utils.findRequiredView(source, R.id.v_gongwen_2_view, "field 'mShouWenView'");
    view = Utils.findRequiredView(source, R.id.v_wenjianchuanshu_layout, "field 'mWenJianChuanShuLayout' and method 'onClick'");
    target.mWenJianChuanShuLayout = view;
    view2131298402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWenJianChuanShuView = Utils.findRequiredView(source, R.id.v_gongwen_3_view, "field 'mWenJianChuanShuView'");
    view = Utils.findRequiredView(source, R.id.v_xinxibaosong_layout, "field 'mXinXiBaoSongLayout' and method 'onClick'");
    target.mXinXiBaoSongLayout = view;
    view2131298406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mXinXiBaoSongView = Utils.findRequiredView(source, R.id.v_gongwen_4_view, "field 'mXinXiBaoSongView'");
    view = Utils.findRequiredView(source, R.id.v_wenjiangu_layout, "field 'mWenJianGuiLayout' and method 'onClick'");
    target.mWenJianGuiLayout = view;
    view2131298403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWenJianGuiView = Utils.findRequiredView(source, R.id.v_gongwen_5_view, "field 'mWenJianGuiView'");
    view = Utils.findRequiredView(source, R.id.v_sensitive_words_layout, "field 'mMinGanCiLayout' and method 'onClick'");
    target.mMinGanCiLayout = view;
    view2131298359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMinGanCiView = Utils.findRequiredView(source, R.id.v_gongwen_6_view, "field 'mMinGanCiView'");
    view = Utils.findRequiredView(source, R.id.v_meeting_layout, "field 'mHuiYiGuanLiLayout' and method 'onClick'");
    target.mHuiYiGuanLiLayout = view;
    view2131298310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHuiYiGuanLiView = Utils.findRequiredView(source, R.id.v_huiyi_1_view, "field 'mHuiYiGuanLiView'");
    view = Utils.findRequiredView(source, R.id.v_shipinhuiyi_layout, "field 'mShiPinHuiYiLayout' and method 'onClick'");
    target.mShiPinHuiYiLayout = view;
    view2131298365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShiPinHuiYiView = Utils.findRequiredView(source, R.id.v_huiyi_2_view, "field 'mShiPinHuiYiView'");
    // From here the clickable fields on the fragment drop the Layout suffix, for example
    // mGongZuoRenWu. Their paired non-clickable views still end in View.
    view = Utils.findRequiredView(source, R.id.v_gongzuorenwu_layout, "field 'mGongZuoRenWu' and method 'onClick'");
    target.mGongZuoRenWu = view;
    view2131298252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGongZuoRenWuView = Utils.findRequiredView(source, R.id.v_shiwu_1_view, "field 'mGongZuoRenWuView'");
    view = Utils.findRequiredView(source, R.id.v_qingxiaojia_layout, "field 'mQingXiaoJia' and method 'onClick'");
    target.mQingXiaoJia = view;
    view2131298332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mQingXiaoJiaView = Utils.findRequiredView(source, R.id.v_shiwu_2_view, "field 'mQingXiaoJiaView'");
    view = Utils.findRequiredView(source, R.id.v_jingfeishiyong_layout, "field 'mJingFeiShiYong' and method 'onClick'");
    target.mJingFeiShiYong = view;
    view2131298282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mJingFeiShiYongView = Utils.findRequiredView(source, R.id.v_shiwu_3_view, "field 'mJingFeiShiYongView'");
    view = Utils.findRequiredView(source, R.id.v_wupinshenling_layout, "field 'mWuPinShenLing' and method 'onClick'");
    target.mWuPinShenLing = view;
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWuPinShenLingView = Utils.findRequiredView(source, R.id.v_shiwu_4_view, "field 'mWuPinShenLingView'");
    view = Utils.findRequiredView(source, R.id.v_gudingzichan_layout, "field 'mGuDingZiChan' and method 'onClick'");
    target.mGuDingZiChan = view;
    view2131298254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGuDingZiChanView = Utils.findRequiredView(source, R.id.v_shiwu_5_view, "field 'mGuDingZiChanView'");
    view = Utils.findRequiredView(source, R.id.v_kucunguanli_layout, "field 'mKuCunGuanLi' and method 'onClick'");
    target.mKuCunGuanLi = view;
    view2131298293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mKuCunGuanLiView = Utils.findRequiredView(source, R.id.v_shiwu_6_view, "field 'mKuCunGuanLiView'");
    view = Utils.findRequiredView(source, R.id.v_guzhangweixiu_layout, "field 'mGuZhangWeiXiu' and method 'onClick'");
    target.mGuZhangWeiXiu = view;
    view2131298255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGuZhangWeiXiuView = Utils.findRequiredView(source, R.id.v_shiwu_7_view, "field 'mGuZhangWeiXiuView'");
    view = Utils.findRequiredView(source, R.id.v_cheliangguanli_layout, "field 'mCheLiangGuanLi' and method 'onClick'");
    target.mCheLiangGuanLi = view;
    view2131298197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCheLiangGuanLiView = Utils.findRequiredView(source, R.id.v_shiwu_8_view, "field 'mCheLiangGuanLiView'");
    // Unlike the other lookups, this one also casts the result to TitleBar. A view of another type
    // under this id makes binding fail instead of leaving a wrongly typed field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // This view binds only the click method and sets no fragment field. The private field is
    // therefore the only reference unbind has for removing its listener.
    view = Utils.findRequiredView(source, R.id.v_kaoqinguanli_layout, "method 'onClick'");
    view2131298291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same method-only binding as above. Without the stored reference, this listener, and the
    // fragment it captures, would stay attached to the view after unbind.
    view = Utils.findRequiredView(source, R.id.v_my_meeting_layout, "method 'onClick'");
    view2131298312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the instance field can be cleared before the
    // fragment's own fields are reset.
    WorkFragment target = this.target;
    // Guards against a second call. Unbinding twice is treated as a usage error rather than being
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a later unbind fails the null check even if an exception occurs in
    // the steps below.
    this.target = null;

    // Nulling the fragment fields stops the fragment from holding views of a layout that is being
    // torn down. Code in the fragment that runs afterwards must expect these fields to be null.
    target.mInBoxLayout = null;
    target.mInBoxView = null;
    target.mMySendLayout = null;
    target.mMySendView = null;
    target.mReturnReceiptLayout = null;
    target.mReturnReceiptView = null;
    target.mFaWenLayout = null;
    target.mFaWenView = null;
    target.mShouWenLayout = null;
    target.mShouWenView = null;
    target.mWenJianChuanShuLayout = null;
    target.mWenJianChuanShuView = null;
    target.mXinXiBaoSongLayout = null;
    target.mXinXiBaoSongView = null;
    target.mWenJianGuiLayout = null;
    target.mWenJianGuiView = null;
    target.mMinGanCiLayout = null;
    target.mMinGanCiView = null;
    target.mHuiYiGuanLiLayout = null;
    target.mHuiYiGuanLiView = null;
    target.mShiPinHuiYiLayout = null;
    target.mShiPinHuiYiView = null;
    target.mGongZuoRenWu = null;
    target.mGongZuoRenWuView = null;
    target.mQingXiaoJia = null;
    target.mQingXiaoJiaView = null;
    target.mJingFeiShiYong = null;
    target.mJingFeiShiYongView = null;
    target.mWuPinShenLing = null;
    target.mWuPinShenLingView = null;
    target.mGuDingZiChan = null;
    target.mGuDingZiChanView = null;
    target.mKuCunGuanLi = null;
    target.mKuCunGuanLiView = null;
    target.mGuZhangWeiXiu = null;
    target.mGuZhangWeiXiuView = null;
    target.mCheLiangGuanLi = null;
    target.mCheLiangGuanLiView = null;
    // The title bar had no listener attached, so clearing its field is all it needs.
    target.mTitleBar = null;

    // Each listener captures the fragment. Removing it breaks the reference from the view back to
    // the fragment, and then the local reference is dropped too.
    view2131298266.setOnClickListener(null);
    view2131298266 = null;
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
    view2131298345.setOnClickListener(null);
    view2131298345 = null;
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
    view2131298206.setOnClickListener(null);
    view2131298206 = null;
    view2131298402.setOnClickListener(null);
    view2131298402 = null;
    view2131298406.setOnClickListener(null);
    view2131298406 = null;
    view2131298403.setOnClickListener(null);
    view2131298403 = null;
    view2131298359.setOnClickListener(null);
    view2131298359 = null;
    view2131298310.setOnClickListener(null);
    view2131298310 = null;
    view2131298365.setOnClickListener(null);
    view2131298365 = null;
    view2131298252.setOnClickListener(null);
    view2131298252 = null;
    view2131298332.setOnClickListener(null);
    view2131298332 = null;
    view2131298282.setOnClickListener(null);
    view2131298282 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131298254.setOnClickListener(null);
    view2131298254 = null;
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
    view2131298255.setOnClickListener(null);
    view2131298255 = null;
    view2131298197.setOnClickListener(null);
    view2131298197 = null;
    // The two method-only views are handled here as well, since they were stored only in these
    // private fields.
    view2131298291.setOnClickListener(null);
    view2131298291 = null;
    view2131298312.setOnClickListener(null);
    // After this line every reference held by this object is null, and any further unbind call
    // throws from the guard above.
    view2131298312 = null;
  }
}
