/*
 * Binds DraftBoxActivity's title bar and recycler view to their fields, and unbind clears both.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class DraftBoxActivity_ViewBinding implements Unbinder {
  private DraftBoxActivity target;

  @UiThread
  public DraftBoxActivity_ViewBinding(DraftBoxActivity target) {
    // Uses the window's decor view as root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftBoxActivity_ViewBinding(DraftBoxActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftBoxActivity target = this.target;
    // Throws on a second unbind; the target is cleared first so the check holds for any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
