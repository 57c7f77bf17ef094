/*
 * Wires GoodsManageActivity through ButterKnife: binds the title bar field and routes clicks on
 * the four menu views to the activity's onClick. Each menu view gets its own
 * DebouncingOnClickListener that forwards the clicked view, so the activity's switch on its id
 * chooses the screen to open. The views are kept in fields only so unbind can remove their
 * listeners. Unbind must be called only once, and it releases both the activity reference and the
 * views.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  private GoodsManageActivity target;

  private View tvDeliveryView;
  private View tvApplyView;
  private View tvAuditView;
  private View tvProcurementView;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageActivity_ViewBinding(final GoodsManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_delivery, "method 'onClick'");
    tvDeliveryView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audit, "method 'onClick'");
    tvAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_procurement, "method 'onClick'");
    tvProcurementView = view;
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
    GoodsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Clearing each listener drops the anonymous class, which holds the activity as target, so the
    // views no longer keep the activity alive.
    tvDeliveryView.setOnClickListener(null);
    tvDeliveryView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvAuditView.setOnClickListener(null);
    tvAuditView = null;
    tvProcurementView.setOnClickListener(null);
    tvProcurementView = null;
  }
}
