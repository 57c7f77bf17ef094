/*
 * Looks up the search field, the recycler view and the search bar in the given root and stores
 * them in the fragment's fields, throwing if any id is missing or has the wrong type. unbind
 * clears those fields and throws if called a second time.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SearchBar;

public class ContractsRecentFragment_ViewBinding implements Unbinder {
  private ContractsRecentFragment target;

  @UiThread
  public ContractsRecentFragment_ViewBinding(ContractsRecentFragment target, View source) {
    this.target = target;

    target.et_search_layout = Utils.findRequiredViewAsType(source, R.id.et_search_layout, "field 'et_search_layout'", EditText.class);
    target.rv_fragment_contracts_recent = Utils.findRequiredViewAsType(source, R.id.rv_fragment_contracts_recent, "field 'rv_fragment_contracts_recent'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractsRecentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail the check above.
    this.target = null;

    target.et_search_layout = null;
    target.rv_fragment_contracts_recent = null;
    target.searchBar = null;
  }
}
