/*
 * Connects GoodsApplyActivity to its layout by looking up six views by id and assigning them to
 * the activity's fields. It also attaches debounced click listeners to the four approver rows and
 * the add button, and all of them forward to the activity's single onClick, which dispatches by
 * view id. The views that carry listeners are kept in fields so that unbind can detach the
 * listeners and drop every reference. unbind may run only once per binding.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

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

public class GoodsApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private GoodsApplyActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View view2131298234;

  private View view2131298165;

  private View view2131298174;

  private View view2131298292;

  private View view2131297541;

  @UiThread
  public GoodsApplyActivity_ViewBinding(GoodsApplyActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsApplyActivity_ViewBinding(final GoodsApplyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the view is missing or has the wrong type, and the string names
    // the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mFenGuan = Utils.findRequiredViewAsType(source, R.id.tv_fenguan, "field 'mFenGuan'", TextView.class);
    target.mBanGongShi = Utils.findRequiredViewAsType(source, R.id.tv_bangongshi, "field 'mBanGongShi'", TextView.class);
    target.mBuMen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'mBuMen'", TextView.class);
    target.mKuCun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'mKuCun'", TextView.class);
    target.mAddGoodsLayout = Utils.findRequiredViewAsType(source, R.id.v_add_goods_layout, "field 'mAddGoodsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_fenguan_layout, "method 'onClick'");
    view2131298234 = view;
    // The debouncing listener drops clicks that follow too closely on a previous one before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bangongshi_layout, "method 'onClick'");
    view2131298165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bumen_layout, "method 'onClick'");
    view2131298174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_kucun_layout, "method 'onClick'");
    view2131298292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "method 'onClick'");
    view2131297541 = view;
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
    GoodsApplyActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mFenGuan = null;
    target.mBanGongShi = null;
    target.mBuMen = null;
    target.mKuCun = null;
    target.mAddGoodsLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view2131298234.setOnClickListener(null);
    view2131298234 = null;
    view2131298165.setOnClickListener(null);
    view2131298165 = null;
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
    view2131298292.setOnClickListener(null);
    view2131298292 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
  }
}
