/*
 * Binds the title bar, tab strip and view pager of DoThingLookReplyActivity into its fields and
 * clears them on unbind. No listeners are attached, so unbind only nulls the three fields, and a
 * second unbind throws.
 */
package com.alvedor.pcloud.ui.work.dothing.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class DoThingLookReplyActivity_ViewBinding implements Unbinder {
  private DoThingLookReplyActivity target;

  @UiThread
  public DoThingLookReplyActivity_ViewBinding(DoThingLookReplyActivity target) {
    // Searching from the decor view requires the activity's layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoThingLookReplyActivity_ViewBinding(DoThingLookReplyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoThingLookReplyActivity target = this.target;
    // target is nulled right after this check, so this check is what detects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
