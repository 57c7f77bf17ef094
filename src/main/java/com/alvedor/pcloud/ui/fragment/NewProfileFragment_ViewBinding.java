/*
 * Binds NewProfileFragment to its inflated layout. The constructor looks up the title bar, login
 * button and version hint into the fragment's fields and attaches click listeners to nine views.
 * Each listener forwards to the fragment's onClick, whose switch on the view id picks the action.
 * The clickable views are kept in fields so unbind can detach their listeners. Each binding must
 * be unbound exactly once; a second unbind throws.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NewProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewProfileFragment target;

  /**
   * Each stored view is the one a listener was attached to; unbind needs it to remove that
   * listener.
   */
  private View mLoginView;
  private View mBottomHintView;
  private View mScheduleView; // 工作日程
  private View mPermissionApplyView; // 权限申请
  private View mPermissionVerifyView; // 权限审核
  private View mUserManageView; // 用户管理
  private View mPersonalDataView; // 个人资料
  private View mChangePasswordView; // 修改密码
  private View mClearCacheView; // 清理缓存

  @UiThread
  public NewProfileFragment_ViewBinding(NewProfileFragment target, View source) {
    this.target = target;

    // The findRequired lookups throw when the id is missing from the layout or has the wrong type,
    // so a removed or renamed view fails at bind time rather than as a later null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.tv_login, "field 'mLoginBtn'", TextView.class);;
    mLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.tv_bottom_hint, "field 'mBottomHint' and method 'onClick'");
      target.mBottomHint = Utils.castView(view, R.id.tv_bottom_hint, "field 'mBottomHint'", TextView.class);
      mBottomHintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
    // The remaining rows have no fragment field. They are bound only for their click listener, and
    // checkPermission finds them again by id.
    view = Utils.findRequiredView(source, R.id.v_gongzuorcheng_layout, "method 'onClick'");
    mScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_quanxinshengqing_layout, "method 'onClick'");
    mPermissionApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_quanxianshenhe, "method 'onClick'");
    mPermissionVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_yonghuguanli, "method 'onClick'");
    mUserManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_gerenziliao, "method 'onClick'");
    mPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_xiugaimima, "method 'onClick'");
    mChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_qinglihuancun, "method 'onClick'");
    mClearCacheView = view;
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
    // Clearing target first marks the binding as released, so any later unbind call throws.
    NewProfileFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fragment's bound fields are nulled so the fragment no longer refers to the destroyed
    // view tree.
    target.mTitleBar = null;
    target.mLoginBtn = null;
    target.mBottomHint = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // the listener, and through it the fragment, reachable.
    mLoginView.setOnClickListener(null);
    mLoginView = null;
    mBottomHintView.setOnClickListener(null);
    mBottomHintView = null;
    mScheduleView.setOnClickListener(null);
    mScheduleView = null;
    mPermissionApplyView.setOnClickListener(null);
    mPermissionApplyView = null;
    mPermissionVerifyView.setOnClickListener(null);
    mPermissionVerifyView = null;
    mUserManageView.setOnClickListener(null);
    mUserManageView = null;
    mPersonalDataView.setOnClickListener(null);
    mPersonalDataView = null;
    mChangePasswordView.setOnClickListener(null);
    mChangePasswordView = null;
    mClearCacheView.setOnClickListener(null);
    mClearCacheView = null;
  }
}
