/*
 * Binds NoticeLookReplyActivity's title bar, tab layout and pager fields to views found by id, and
 * clears them on unbind. No click listeners are attached, so unbind only needs to null the three
 * fields.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeLookReplyActivity_ViewBinding implements Unbinder {
  private NoticeLookReplyActivity target;

  @UiThread
  public NoticeLookReplyActivity_ViewBinding(NoticeLookReplyActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeLookReplyActivity_ViewBinding(NoticeLookReplyActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once with the field name in the message,
    // rather than leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeLookReplyActivity target = this.target;
    // Guards against a second unbind; target is nulled first, so the check trips on any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
