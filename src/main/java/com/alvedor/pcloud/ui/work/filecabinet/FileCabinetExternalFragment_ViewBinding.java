/*
 * Binds the fragment's two @BindView fields to views in its inflated layout when constructed, and
 * sets them back to null in unbind.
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

public class FileCabinetExternalFragment_ViewBinding implements Unbinder {
  private FileCabinetExternalFragment target;

  @UiThread
  public FileCabinetExternalFragment_ViewBinding(FileCabinetExternalFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the field when the id is
    // missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCabinetExternalFragment target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
