/*
 * Fills the two view fields of a MyContractsAdapter row holder from its item view and nulls them
 * again on unbind. Both lookups throw if the id is missing from the row layout or the view has the
 * wrong class. Calling unbind a second time throws IllegalStateException.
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

public class MyContractsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyContractsAdapter.ViewHolder target;

  @UiThread
  public MyContractsAdapter$ViewHolder_ViewBinding(MyContractsAdapter.ViewHolder target,
      View source) {
    // A non-null target means the binding is live. unbind sets it to null before clearing the
    // holder's fields.
    this.target = target;

    target.aiv_jmui_list_item_my_contracts_tip = Utils.findRequiredViewAsType(source, R.id.aiv_jmui_list_item_my_contracts_tip, "field 'aiv_jmui_list_item_my_contracts_tip'", NiceImageView.class);
    target.tv_jmui_list_item_my_contracts_name = Utils.findRequiredViewAsType(source, R.id.tv_jmui_list_item_my_contracts_name, "field 'tv_jmui_list_item_my_contracts_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiv_jmui_list_item_my_contracts_tip = null;
    target.tv_jmui_list_item_my_contracts_name = null;
  }
}
