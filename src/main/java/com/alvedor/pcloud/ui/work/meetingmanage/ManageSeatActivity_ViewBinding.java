/*
 * Binds the title bar, tab layout and pager of ManageSeatActivity by id, and clears them again.
 * The one-argument constructor uses the activity's decor view as the lookup root. No click
 * listeners are attached here, so unbind only has to null the three fields.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.ViewPagerSlide;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ManageSeatActivity_ViewBinding implements Unbinder {
  private ManageSeatActivity target;

  @UiThread
  public ManageSeatActivity_ViewBinding(ManageSeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageSeatActivity_ViewBinding(ManageSeatActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the message
    // names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageSeatActivity target = this.target;
    // unbind may run once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
