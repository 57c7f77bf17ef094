/*
 * Stores the row's iv_select ImageView in the holder's mSelectImg on construction and throws if
 * the row layout lacks it. unbind clears that field and may run only once, because a second call
 * throws.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class FileDataFragment$MyViewHolder_ViewBinding implements Unbinder {
  private FileDataFragment.MyViewHolder target;

  @UiThread
  public FileDataFragment$MyViewHolder_ViewBinding(FileDataFragment.MyViewHolder target, View source) {
    this.target = target;

    target.mSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDataFragment.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectImg = null;
  }
}
