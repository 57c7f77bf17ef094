/*
 * Looks up the image and name views of a SelectFriendsCompanyDepartmentsAdapter.ViewHolder in its
 * row view and stores them in the holder's fields. unbind nulls those fields again, as
 * ButterKnife's Unbinder expects. Only the first unbind succeeds; a later one throws because the
 * target reference is already cleared.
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

public class SelectFriendsCompanyDepartmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectFriendsCompanyDepartmentsAdapter.ViewHolder target;

  @UiThread
  public SelectFriendsCompanyDepartmentsAdapter$ViewHolder_ViewBinding(
      SelectFriendsCompanyDepartmentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name serves only as the error text when the row has no view with this id,
    // or when that view has the wrong type.
    target.aiv_jmui_list_item_my_contracts_tip = Utils.findRequiredViewAsType(source, R.id.aiv_jmui_list_item_my_contracts_tip, "field 'aiv_jmui_list_item_my_contracts_tip'", NiceImageView.class);
    target.tv_jmui_list_item_my_contracts_name = Utils.findRequiredViewAsType(source, R.id.tv_jmui_list_item_my_contracts_name, "field 'tv_jmui_list_item_my_contracts_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsCompanyDepartmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiv_jmui_list_item_my_contracts_tip = null;
    target.tv_jmui_list_item_my_contracts_name = null;
  }
}
