/*
 * Binds the image view and the name view of a SelectFriendsCompanysAdapter.ViewHolder by id
 * lookups in the row view, and releases them on unbind, as ButterKnife's Unbinder expects. The
 * constructor does all the lookups. unbind clears the target first, so a repeated call fails with
 * an exception.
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

public class SelectFriendsCompanysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectFriendsCompanysAdapter.ViewHolder target;

  @UiThread
  public SelectFriendsCompanysAdapter$ViewHolder_ViewBinding(
      SelectFriendsCompanysAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message when the id is missing or the view
    // has the wrong type.
    target.aiv_jmui_list_item_my_contracts_tip = Utils.findRequiredViewAsType(source, R.id.aiv_jmui_list_item_my_contracts_tip, "field 'aiv_jmui_list_item_my_contracts_tip'", NiceImageView.class);
    target.tv_jmui_list_item_my_contracts_name = Utils.findRequiredViewAsType(source, R.id.tv_jmui_list_item_my_contracts_name, "field 'tv_jmui_list_item_my_contracts_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsCompanysAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiv_jmui_list_item_my_contracts_tip = null;
    target.tv_jmui_list_item_my_contracts_name = null;
  }
}
