/*
 * Binds PostAuditActivity's title bar, tab layout and view pager by id into the activity's fields,
 * and clears them again on unbind. Each lookup throws if the view is missing or has the wrong
 * type, and unbind may run only once.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class PostAuditActivity_ViewBinding implements Unbinder {
  private PostAuditActivity target;

  @UiThread
  public PostAuditActivity_ViewBinding(PostAuditActivity target) {
    // Without an explicit root, views are searched for under the window's decor view, which covers
    // the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostAuditActivity_ViewBinding(PostAuditActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAuditActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
