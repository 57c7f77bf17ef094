/*
 * Connects FileCabinetActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor looks up the title bar, tab layout, pager and bottom layout, then puts
 * debounced listeners on the create-folder, save-sort and audit views, and all three forward to
 * target.onClick. The one-argument constructor searches from the window's decor view. unbind
 * clears the fields and listeners, and a second call throws.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FileCabinetActivity_ViewBinding implements Unbinder {
  private FileCabinetActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view7f090591;

  private View view7f0906c7;

  private View view7f09052f;

  @UiThread
  public FileCabinetActivity_ViewBinding(FileCabinetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileCabinetActivity_ViewBinding(final FileCabinetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the view is missing or of the
    // wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.v_bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.tv_create_folder, "method 'onClick'");
    view7f090591 = view;
    // Debouncing drops a second click that arrives before the first one is handled, so a fast
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_savr_sort, "method 'onClick'");
    view7f0906c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audit, "method 'onClick'");
    view7f09052f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCabinetActivity target = this.target;
    // Nulling target marks the bindings as cleared, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBottomLayout = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
    view7f0906c7.setOnClickListener(null);
    view7f0906c7 = null;
    view7f09052f.setOnClickListener(null);
    view7f09052f = null;
  }
}
