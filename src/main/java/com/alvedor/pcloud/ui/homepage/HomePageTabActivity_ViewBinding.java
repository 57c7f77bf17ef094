/*
 * Assigns HomePageTabActivity's title bar, tab strip and view pager fields from a view tree and
 * clears them again. The one-argument constructor searches from the window's decor view, so it
 * needs the content view already set. A missing id or mismatched view type fails at bind time with
 * the field named. unbind nulls every field and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.alvedor.pcloud.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class HomePageTabActivity_ViewBinding implements Unbinder {
  private HomePageTabActivity target;

  @UiThread
  public HomePageTabActivity_ViewBinding(HomePageTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageTabActivity_ViewBinding(HomePageTabActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
