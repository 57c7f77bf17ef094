/*
 * Binds FileCabinetDepartmentFragment's list, refresh layout, department selector and department
 * label from the fragment's root view, with no click handlers. unbind nulls these fields once; a
 * second call throws.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FileCabinetDepartmentFragment_ViewBinding implements Unbinder {
  private FileCabinetDepartmentFragment target;

  @UiThread
  public FileCabinetDepartmentFragment_ViewBinding(FileCabinetDepartmentFragment target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the view is missing or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDepartmentLayout = Utils.findRequiredView(source, R.id.v_select_department_layout, "field 'mDepartmentLayout'");
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCabinetDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mDepartmentLayout = null;
    target.mDepartment = null;
  }
}
