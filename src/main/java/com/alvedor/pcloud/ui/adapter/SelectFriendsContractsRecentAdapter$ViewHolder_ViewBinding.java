/*
 * Binds three views of a SelectFriendsContractsRecentAdapter.ViewHolder by id: the image, the name
 * text and the check box. unbind nulls all three, as ButterKnife's Unbinder expects. The
 * constructor performs every lookup up front. unbind clears the target reference before the
 * fields, so a second unbind throws instead of running twice.
 */
package com.alvedor.pcloud.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.shehuan.niv.NiceImageView;

public class SelectFriendsContractsRecentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectFriendsContractsRecentAdapter.ViewHolder target;

  @UiThread
  public SelectFriendsContractsRecentAdapter$ViewHolder_ViewBinding(
      SelectFriendsContractsRecentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.aiv_jmui_list_item_my_contracts_tip = Utils.findRequiredViewAsType(source, R.id.aiv_jmui_list_item_my_contracts_tip, "field 'aiv_jmui_list_item_my_contracts_tip'", NiceImageView.class);
    target.tv_jmui_list_item_my_contracts_name = Utils.findRequiredViewAsType(source, R.id.tv_jmui_list_item_my_contracts_name, "field 'tv_jmui_list_item_my_contracts_name'", TextView.class);
    // As with the other two views, the quoted name is only error text. A row layout without a
    // cb_item view fails here when the holder is bound, not later when the box is used.
    target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsContractsRecentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiv_jmui_list_item_my_contracts_tip = null;
    target.tv_jmui_list_item_my_contracts_name = null;
    target.cb_item = null;
  }
}
