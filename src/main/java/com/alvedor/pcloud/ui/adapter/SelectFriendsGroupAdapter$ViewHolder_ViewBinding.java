/*
 * Finds the avatar and name views of SelectFriendsGroupAdapter.ViewHolder in its row and sets them
 * on the holder. unbind clears those fields again and may be called only once.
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

public class SelectFriendsGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null to mark the bindings as cleared.
   */
  private SelectFriendsGroupAdapter.ViewHolder target;

  @UiThread
  public SelectFriendsGroupAdapter$ViewHolder_ViewBinding(SelectFriendsGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view must exist under source with this id and type. If it does not, the quoted field
    // name labels the error.
    target.aiv_jmui_list_item_my_contracts_tip = Utils.findRequiredViewAsType(source, R.id.aiv_jmui_list_item_my_contracts_tip, "field 'aiv_jmui_list_item_my_contracts_tip'", NiceImageView.class);
    target.tv_jmui_list_item_my_contracts_name = Utils.findRequiredViewAsType(source, R.id.tv_jmui_list_item_my_contracts_name, "field 'tv_jmui_list_item_my_contracts_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsGroupAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiv_jmui_list_item_my_contracts_tip = null;
    target.tv_jmui_list_item_my_contracts_name = null;
  }
}
