/*
 * Binds FixedAssetsActivity's annotated fields and its add click to views found in a source view,
 * and releases them in unbind. The one-argument constructor uses the window's decor view as the
 * source. Each required lookup takes a description string naming the field or method it serves.
 * unbind clears the activity's view fields and detaches the click listener, and it may be called
 * only once.
 */
package com.alvedor.pcloud.ui.work.fixedassets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FixedAssetsActivity_ViewBinding implements Unbinder {
  private FixedAssetsActivity target;

  /**
   * Holds the add view so that unbind can remove its click listener.
   */
  private View view2131297539;

  @UiThread
  public FixedAssetsActivity_ViewBinding(FixedAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedAssetsActivity_ViewBinding(final FixedAssetsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.v_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'addClick'");
    view2131297539 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so rapid taps
    // do not open the add screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedAssetsActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBottomLayout = null;

    view2131297539.setOnClickListener(null);
    view2131297539 = null;
  }
}
