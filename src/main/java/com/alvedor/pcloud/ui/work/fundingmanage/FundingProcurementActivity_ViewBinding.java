/*
 * Binds FundingProcurementActivity's title bar, tab layout and view pager fields from the
 * activity's window. No click handlers are attached here, because the activity sets its own
 * listeners in setupViews. unbind sets the three fields back to null and refuses a second call.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FundingProcurementActivity_ViewBinding implements Unbinder {
  private FundingProcurementActivity target;

  @UiThread
  public FundingProcurementActivity_ViewBinding(FundingProcurementActivity target) {
    // Searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundingProcurementActivity_ViewBinding(FundingProcurementActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when its view is missing or has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundingProcurementActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
