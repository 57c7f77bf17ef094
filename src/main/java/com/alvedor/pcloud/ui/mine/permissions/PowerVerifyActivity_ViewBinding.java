/*
 * Connects PowerVerifyActivity's two @BindView fields to their views and later clears them. The
 * constructors look up title_bar and rv_power_group under the source view, which defaults to the
 * window's decor view, and fail if either view is missing or has the wrong type. unbind nulls both
 * fields.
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

public class PowerVerifyActivity_ViewBinding implements Unbinder {
  private PowerVerifyActivity target;

  @UiThread
  public PowerVerifyActivity_ViewBinding(PowerVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerVerifyActivity_ViewBinding(PowerVerifyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRvPowerGroup = Utils.findRequiredViewAsType(source, R.id.rv_power_group, "field 'mRvPowerGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerVerifyActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvPowerGroup = null;
  }
}
