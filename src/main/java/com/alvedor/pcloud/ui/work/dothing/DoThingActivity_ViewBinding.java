/*
 * Fills DoThingActivity's three view fields from a view tree and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view. Each lookup throws if the id is
 * missing or the view is of the wrong type, and the error message names the field.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class DoThingActivity_ViewBinding implements Unbinder {
  private DoThingActivity target;

  @UiThread
  public DoThingActivity_ViewBinding(DoThingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoThingActivity_ViewBinding(DoThingActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoThingActivity target = this.target;
    // unbind can run only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
