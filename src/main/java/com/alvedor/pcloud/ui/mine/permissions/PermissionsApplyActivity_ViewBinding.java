/*
 * Binds the activity's title_bar and recycler_view into mTitleBar and mRecyclerView, and clears
 * both on unbind, which works only once.
 */
package com.alvedor.pcloud.ui.mine.permissions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class PermissionsApplyActivity_ViewBinding implements Unbinder {
  private PermissionsApplyActivity target;

  @UiThread
  public PermissionsApplyActivity_ViewBinding(PermissionsApplyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; otherwise
    // the required views are missing and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionsApplyActivity_ViewBinding(PermissionsApplyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
