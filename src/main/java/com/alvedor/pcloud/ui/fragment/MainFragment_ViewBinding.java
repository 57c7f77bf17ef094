/*
 * Connects MainFragment's home page views to its fields and click handling. The constructor finds
 * each required view under the given root, assigns the typed fields, and attaches debouncing
 * listeners that all forward to target.onClick, keeping each clicked view in a field. unbind
 * clears the fields, detaches those listeners, drops the view references, and can run only once.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Each of these eight fields holds one view given a click listener, so unbind can detach it
   * later.
   */
  private View view2131298001;

  private View view2131298008;

  private View view2131298015;

  private View view2131298022;

  private View view2131298029;

  private View view2131298036;

  private View view2131298043;

  private View view2131298050;

  /**
   * Runs on the UI thread with source as the fragment's inflated layout. Any missing or wrongly
   * typed view aborts binding with an exception.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also fills a field.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", Banner.class);
    // The description string goes into the error raised when this id is absent.
    view = Utils.findRequiredView(source, R.id.tv_content_kuaixun, "field 'mDangJianKuaiXun' and method 'onClick'");
    // castView checks the type of the view already found, because this view also gets a listener.
    target.mDangJianKuaiXun = Utils.castView(view, R.id.tv_content_kuaixun, "field 'mDangJianKuaiXun'", TextView.class);
    view2131298001 = view;
    // Debouncing ignores rapid repeated clicks, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, which can tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    target.mDangJianZiXun = Utils.findRequiredViewAsType(source, R.id.b_dangjianzixun, "field 'mDangJianZiXun'", Banner.class);
    target.mDangJianPinpai = Utils.findRequiredViewAsType(source, R.id.rv_dangjianpinpai, "field 'mDangJianPinpai'", RecyclerView.class);
    target.mDangJianZhuanTi = Utils.findRequiredViewAsType(source, R.id.b_dangjianzhuanti, "field 'mDangJianZhuanTi'", Banner.class);
    target.mDangJianGongZuo = Utils.findRequiredViewAsType(source, R.id.rv_dangjiangognzuo, "field 'mDangJianGongZuo'", RecyclerView.class);
    target.mXueXiJiaoYu = Utils.findRequiredViewAsType(source, R.id.rv_xuexijiaoyu, "field 'mXueXiJiaoYu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_library, "field 'mLibrary' and method 'onClick'");
    target.mLibrary = Utils.castView(view, R.id.iv_library, "field 'mLibrary'", ImageView.class);
    // Each listened view gets its own holder field; the pairing matters only for unbind, which
    // detaches all eight.
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six more-links need only the click, so no fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.v_dangjianzixun_more, "method 'onClick'");
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_dangjianpinpai_more, "method 'onClick'");
    view2131298015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_dangjianzhuanti_more, "method 'onClick'");
    view2131298022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_dangjiangongzuo_more, "method 'onClick'");
    view2131298029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_dangjiankuaixun_more, "method 'onClick'");
    view2131298036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_xuexijiaoyu_more, "method 'onClick'");
    view2131298043 = view;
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
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching the views again.
    this.target = null;

    // Clearing the fields leaves the fragment with no references to these views.
    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mBannerView = null;
    target.mDangJianKuaiXun = null;
    target.mDangJianZiXun = null;
    target.mDangJianPinpai = null;
    target.mDangJianZhuanTi = null;
    target.mDangJianGongZuo = null;
    target.mXueXiJiaoYu = null;
    target.mLibrary = null;

    // Removing each listener also drops that anonymous listener's reference to target.
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131298015.setOnClickListener(null);
    view2131298015 = null;
    view2131298022.setOnClickListener(null);
    view2131298022 = null;
    view2131298029.setOnClickListener(null);
    view2131298029 = null;
    view2131298036.setOnClickListener(null);
    view2131298036 = null;
    view2131298043.setOnClickListener(null);
    view2131298043 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
  }
}
