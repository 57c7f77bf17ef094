/*
 * Binds FundingApplyActivity's title bar, content layout and reviewer label from its layout via
 * ButterKnife. Clicks on the reviewer row, the process link, the submit button and the add button
 * go to onViewClicked, which tells them apart by the clicked View. The four clickable views are
 * retained so unbind can remove their listeners. unbind clears everything once and throws if
 * called again.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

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

public class FundingApplyActivity_ViewBinding implements Unbinder {
  private FundingApplyActivity target;

  private View shenHeRenLayoutView;
  private View lookProcessView;
  private View submitView;
  private View addBtnView;

  @UiThread
  public FundingApplyActivity_ViewBinding(FundingApplyActivity target) {
    // Searches the decor view, so ids anywhere in the activity's window content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundingApplyActivity_ViewBinding(final FundingApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.v_content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mShenHeRen = Utils.findRequiredViewAsType(source, R.id.tv_shenheren, "field 'mShenHeRen'", TextView.class);
    // Only the click handler is wanted for the reviewer row; the label inside it is bound
    // separately as mShenHeRen.
    view = Utils.findRequiredView(source, R.id.v_shenheren_layout, "method 'onViewClicked'");
    shenHeRenLayoutView = view;
    // Debounced so a rapid repeat tap before the next frame does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_process, "method 'onViewClicked'");
    lookProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "method 'onViewClicked'");
    addBtnView = view;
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
    FundingApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mContentLayout = null;
    target.mShenHeRen = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    shenHeRenLayoutView.setOnClickListener(null);
    shenHeRenLayoutView = null;
    lookProcessView.setOnClickListener(null);
    lookProcessView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
