/*
 * Binds the fragment's recycler_view into mRecyclerView on construction and clears it on unbind.
 * unbind works only once; a second call throws because target is already null.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class FileDataFragment_ViewBinding implements Unbinder {
  private FileDataFragment target;

  @UiThread
  public FileDataFragment_ViewBinding(FileDataFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
