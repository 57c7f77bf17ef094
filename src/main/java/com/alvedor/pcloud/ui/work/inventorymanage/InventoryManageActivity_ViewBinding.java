/*
 * Binds InventoryManageActivity's title bar, tab layout, pager and bottom layout from its layout,
 * and wires clicks on the export view to exportClick. unbind clears those fields and detaches the
 * listener.
 */
package com.alvedor.pcloud.ui.work.inventorymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class InventoryManageActivity_ViewBinding implements Unbinder {
  private InventoryManageActivity target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View exportView;

  @UiThread
  public InventoryManageActivity_ViewBinding(InventoryManageActivity target) {
    // Without a given root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryManageActivity_ViewBinding(final InventoryManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.v_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // The export view is only a click source; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'exportClick'");
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryManageActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBottomLayout = null;

    // Detaching the listener drops the view's reference to the activity.
    exportView.setOnClickListener(null);
    exportView = null;
  }
}
