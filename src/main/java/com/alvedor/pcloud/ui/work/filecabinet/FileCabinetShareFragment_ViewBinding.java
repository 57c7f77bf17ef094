/*
 * Binds the fragment's recycler view and refresh layout from the inflated view by id, and clears
 * both fields on unbind. findRequiredViewAsType fails with an error naming the field if a view is
 * missing or has the wrong type. unbind works once, because it nulls target, so a second call
 * throws IllegalStateException.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FileCabinetShareFragment_ViewBinding implements Unbinder {
  private FileCabinetShareFragment target;

  @UiThread
  public FileCabinetShareFragment_ViewBinding(FileCabinetShareFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCabinetShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
