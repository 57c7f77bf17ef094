/*
 * Fills the image and name view fields of a SelectDepartmentDepartmentsAdapter.ViewHolder by
 * looking up their ids in a row view, and clears them on unbind, as ButterKnife's Unbinder
 * expects. The lookups run once, in the constructor. unbind works only once: a second call finds
 * the target already null and throws.
 */
package com.alvedor.pcloud.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.shehuan.niv.NiceImageView;

public class SelectDepartmentDepartmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDepartmentDepartmentsAdapter.ViewHolder target;

  @UiThread
  public SelectDepartmentDepartmentsAdapter$ViewHolder_ViewBinding(
      SelectDepartmentDepartmentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the row has no view with this
    // id, or when that view is of another type.
    target.aiv_jmui_list_item_my_contracts_tip = Utils.findRequiredViewAsType(source, R.id.aiv_jmui_list_item_my_contracts_tip, "field 'aiv_jmui_list_item_my_contracts_tip'", NiceImageView.class);
    target.tv_jmui_list_item_my_contracts_name = Utils.findRequiredViewAsType(source, R.id.tv_jmui_list_item_my_contracts_name, "field 'tv_jmui_list_item_my_contracts_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDepartmentDepartmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiv_jmui_list_item_my_contracts_tip = null;
    target.tv_jmui_list_item_my_contracts_name = null;
  }
}
