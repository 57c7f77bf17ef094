/*
 * Finds the avatar, name and checkbox views of SelectFriendsMyFriendsAdapter.ViewHolder in its row
 * view and assigns them to the holder. unbind clears them again and throws if it is called a
 * second time.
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

public class SelectFriendsMyFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null once unbind has run.
   */
  private SelectFriendsMyFriendsAdapter.ViewHolder target;

  @UiThread
  public SelectFriendsMyFriendsAdapter$ViewHolder_ViewBinding(
      SelectFriendsMyFriendsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must resolve under source to a view of this type, or the lookup fails with the
    // quoted field name.
    target.aiv_jmui_list_item_my_contracts_tip = Utils.findRequiredViewAsType(source, R.id.aiv_jmui_list_item_my_contracts_tip, "field 'aiv_jmui_list_item_my_contracts_tip'", NiceImageView.class);
    target.tv_jmui_list_item_my_contracts_name = Utils.findRequiredViewAsType(source, R.id.tv_jmui_list_item_my_contracts_name, "field 'tv_jmui_list_item_my_contracts_name'", TextView.class);
    target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsMyFriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.aiv_jmui_list_item_my_contracts_tip = null;
    target.tv_jmui_list_item_my_contracts_name = null;
    target.cb_item = null;
  }
}
