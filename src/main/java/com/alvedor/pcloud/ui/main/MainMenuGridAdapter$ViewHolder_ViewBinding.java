/*
 * Wires the two views of a MainMenuGridAdapter.ViewHolder to its fields by id, and unbind clears
 * them again. The constructor must run before unbind, and unbind may run only once.
 */
package com.alvedor.pcloud.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class MainMenuGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainMenuGridAdapter.ViewHolder target;

  @UiThread
  public MainMenuGridAdapter$ViewHolder_ViewBinding(MainMenuGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if source lacks the id or the view is not of the given class, and
    // it puts the quoted field name into that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mImageView'", ImageView.class);
    target.mMenuTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'mMenuTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuGridAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mMenuTitleTv = null;
  }
}
