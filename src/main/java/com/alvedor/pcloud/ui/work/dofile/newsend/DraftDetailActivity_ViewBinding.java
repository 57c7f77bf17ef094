/*
 * Binds DraftDetailActivity's title bar and bottom layout fields to views found under a source
 * view. It routes clicks on the look-process view to the activity's onViewClicked through a
 * debouncing listener. unbind reverses all of this and may run only once per binding.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class DraftDetailActivity_ViewBinding implements Unbinder {
  private DraftDetailActivity target;

  private View mLookProcessView;

  @UiThread
  public DraftDetailActivity_ViewBinding(DraftDetailActivity target) {
    // Searches the activity's whole window decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftDetailActivity_ViewBinding(final DraftDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.v_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_process, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener; no field on the activity holds this view.
    mLookProcessView = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftDetailActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBottomLayout = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    mLookProcessView.setOnClickListener(null);
    mLookProcessView = null;
  }
}
