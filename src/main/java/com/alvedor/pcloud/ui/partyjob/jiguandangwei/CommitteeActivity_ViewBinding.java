/*
 * Wires `CommitteeActivity`'s four `@BindView` fields to views found under a root view, and clears
 * them again in `unbind`. The one-argument constructor uses the window's decor view as that root.
 */
package com.alvedor.pcloud.ui.partyjob.jiguandangwei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.youth.banner.Banner;

public class CommitteeActivity_ViewBinding implements Unbinder {
  private CommitteeActivity target;

  @UiThread
  public CommitteeActivity_ViewBinding(CommitteeActivity target) {
    // Looks in the whole window, so the activity's content view must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitteeActivity_ViewBinding(CommitteeActivity target, View source) {
    this.target = target;

    // Each required lookup throws at once if the id is absent or the view is not the expected
    // class. Binding either fills all four fields or fails.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.v_banner, "field 'mBannerView'", Banner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitteeActivity target = this.target;
    // `target` is nulled on the first `unbind`, so a second call throws instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any late callback touching these fields (for example a network reply reaching
    // `finishingData`) would see null views.
    target.mTitleBar = null;
    target.mBannerView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
