/*
 * Connects GoodsManageDetailActivity's annotated fields to views inside a given root view and
 * sends clicks on the reject, agree and flowchart views to its onClick. Each required lookup
 * throws if the view is missing or has the wrong type, and the quoted field or method text appears
 * in the error message. The three clicked views are kept in fields so unbind can remove their
 * listeners. unbind clears every field and may run only once.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class GoodsManageDetailActivity_ViewBinding implements Unbinder {
  private GoodsManageDetailActivity target;

  /**
   * The three view fields are kept only so unbind can detach the click listeners set on them.
   */
  private View view2131297965;

  private View view2131297561;

  private View view2131296976;

  @UiThread
  public GoodsManageDetailActivity_ViewBinding(GoodsManageDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageDetailActivity_ViewBinding(final GoodsManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
    // The reject view is both a field and a click source, so it is fetched untyped first and then
    // cast, with a separate type check.
    view = Utils.findRequiredView(source, R.id.tv_rejected, "field 'mRejectedBtn' and method 'onClick'");
    target.mRejectedBtn = Utils.castView(view, R.id.tv_rejected, "field 'mRejectedBtn'", TextView.class);
    view2131297965 = view;
    // The debouncing listener filters quick repeated taps and then passes the tapped view, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreed, "field 'mAgreedBtn' and method 'onClick'");
    target.mAgreedBtn = Utils.castView(view, R.id.tv_agreed, "field 'mAgreedBtn'", TextView.class);
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'mReSubmitBtn'", TextView.class);
    target.mBoHuiLiYou = Utils.findRequiredViewAsType(source, R.id.tv_bohui_liyou, "field 'mBoHuiLiYou'", TextView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.v_bottom_layout, "field 'mBottomLayout'");
    // The flowchart item is only a click source and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_look_flowchart, "method 'onClick'");
    view2131296976 = view;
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
    GoodsManageDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mNum = null;
    target.mRejectedBtn = null;
    target.mAgreedBtn = null;
    target.mReSubmitBtn = null;
    target.mBoHuiLiYou = null;
    target.mBottomLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131297965.setOnClickListener(null);
    view2131297965 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
