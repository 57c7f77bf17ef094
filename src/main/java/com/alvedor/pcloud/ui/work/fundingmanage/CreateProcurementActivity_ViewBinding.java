/*
 * Connects CreateProcurementActivity to its layout with ButterKnife. The constructor looks up each
 * required view under the source root, stores it in the activity's fields, and sends clicks on
 * five views to the activity's single onClick method. The clickable views are kept here so that
 * unbind can detach their listeners and clear every field it set. unbind may run only once, and
 * afterwards the activity's view fields are null.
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

public class CreateProcurementActivity_ViewBinding implements Unbinder {
  private CreateProcurementActivity target;

  private View addBtnView;
  private View selectAuditLayoutView;
  private View agreedAndTransferView;
  private View agreedView;
  private View rejectedView;

  @UiThread
  public CreateProcurementActivity_ViewBinding(CreateProcurementActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateProcurementActivity_ViewBinding(final CreateProcurementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent from the layout, so a renamed or removed view
    // fails here at binding time rather than later as a null field.
    target.mRootViewLayot = Utils.findRequiredView(source, R.id.v_root_layout, "field 'mRootViewLayot'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mNumLayout = Utils.findRequiredView(source, R.id.v_num_layout, "field 'mNumLayout'");
    target.mBottonLayout = Utils.findRequiredView(source, R.id.v_bottom_layout, "field 'mBottonLayout'");
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumView'", TextView.class);
    // The add button is both a field and a click source: it is found once as a plain View and cast
    // to TextView for the field, and the raw view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_add_btn, "field 'mAddBtn' and method 'onClick'");
    target.mAddBtn = Utils.castView(view, R.id.tv_add_btn, "field 'mAddBtn'", TextView.class);
    addBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a double
    // tap reaches onClick once. The activity tells the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAuditPerson = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'mAuditPerson'", TextView.class);
    target.mAddGoodsLayout = Utils.findRequiredViewAsType(source, R.id.v_add_goods_layout, "field 'mAddGoodsLayout'", LinearLayout.class);
    target.mBoHuiLayout = Utils.findRequiredViewAsType(source, R.id.v_bohui_layout, "field 'mBoHuiLayout'", LinearLayout.class);
    target.mBoHuiLiYou = Utils.findRequiredViewAsType(source, R.id.tv_bohui_liyou, "field 'mBoHuiLiYou'", TextView.class);
    // This layout is only a click target, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.v_select_audit_layout, "method 'onClick'");
    selectAuditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreed_and_transfer, "method 'onClick'");
    agreedAndTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreed, "method 'onClick'");
    agreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rejected, "method 'onClick'");
    rejectedView = view;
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
    CreateProcurementActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootViewLayot = null;
    target.mTitleBar = null;
    target.mNumLayout = null;
    target.mBottonLayout = null;
    target.mNumView = null;
    target.mAddBtn = null;
    target.mAuditPerson = null;
    target.mAddGoodsLayout = null;
    target.mBoHuiLayout = null;
    target.mBoHuiLiYou = null;

    // Listeners are cleared because each anonymous listener holds the activity, and leaving them
    // attached would keep it reachable through the views.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    selectAuditLayoutView.setOnClickListener(null);
    selectAuditLayoutView = null;
    agreedAndTransferView.setOnClickListener(null);
    agreedAndTransferView = null;
    agreedView.setOnClickListener(null);
    agreedView = null;
    rejectedView.setOnClickListener(null);
    rejectedView = null;
  }
}
