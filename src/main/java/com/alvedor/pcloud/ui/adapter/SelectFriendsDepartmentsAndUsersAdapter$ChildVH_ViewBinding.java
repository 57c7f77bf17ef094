/*
 * Looks up the three child-row views of SelectFriendsDepartmentsAndUsersAdapter.ChildVH inside a
 * row view and stores them in the holder's fields. unbind clears those fields again and may run
 * only once.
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

public class SelectFriendsDepartmentsAndUsersAdapter$ChildVH_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which marks the bindings as cleared.
   */
  private SelectFriendsDepartmentsAndUsersAdapter.ChildVH target;

  @UiThread
  public SelectFriendsDepartmentsAndUsersAdapter$ChildVH_ViewBinding(
      SelectFriendsDepartmentsAndUsersAdapter.ChildVH target, View source) {
    this.target = target;

    // Each lookup needs a view with this id under source, of the given type. If there is none, the
    // quoted field name labels the error.
    target.aiv_jmui_list_item_my_contracts_tip = Utils.findRequiredViewAsType(source, R.id.aiv_jmui_list_item_my_contracts_tip, "field 'aiv_jmui_list_item_my_contracts_tip'", NiceImageView.class);
    target.tv_jmui_list_item_my_contracts_name = Utils.findRequiredViewAsType(source, R.id.tv_jmui_list_item_my_contracts_name, "field 'tv_jmui_list_item_my_contracts_name'", TextView.class);
    target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsDepartmentsAndUsersAdapter.ChildVH target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.aiv_jmui_list_item_my_contracts_tip = null;
    target.tv_jmui_list_item_my_contracts_name = null;
    target.cb_item = null;
  }
}
