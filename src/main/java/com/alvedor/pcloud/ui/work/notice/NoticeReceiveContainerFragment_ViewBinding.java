/*
 * Fills the container fragment's title bar, pager and tab strip fields with views found by id
 * under the given root, and clears them again on unbind. Each lookup requires the view to exist
 * with the expected type. unbind works only once: a second call finds the target already cleared
 * and throws.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeReceiveContainerFragment_ViewBinding implements Unbinder {
  private NoticeReceiveContainerFragment target;

  @UiThread
  public NoticeReceiveContainerFragment_ViewBinding(NoticeReceiveContainerFragment target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeReceiveContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any later unbind call fails the null
    // check above.
    this.target = null;

    target.mTitleBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
