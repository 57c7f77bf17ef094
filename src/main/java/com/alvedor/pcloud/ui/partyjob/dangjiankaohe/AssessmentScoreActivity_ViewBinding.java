/*
 * Fills AssessmentScoreActivity's title bar, tab layout and view pager fields by looking up their
 * ids in a source view, and clears them on unbind. The one-argument constructor uses the activity
 * window's decor view as that source. findRequiredViewAsType throws when an id is missing or the
 * view has the wrong class, so the layout must hold all three views.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class AssessmentScoreActivity_ViewBinding implements Unbinder {
  private AssessmentScoreActivity target;

  @UiThread
  public AssessmentScoreActivity_ViewBinding(AssessmentScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentScoreActivity_ViewBinding(AssessmentScoreActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentScoreActivity target = this.target;
    // unbind can succeed only once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
