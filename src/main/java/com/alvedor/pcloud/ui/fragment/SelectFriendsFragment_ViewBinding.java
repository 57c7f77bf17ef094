/*
 * Assigns SelectFriendsFragment's six bound view fields from the inflated tree and clears them on
 * unbind. It attaches no click listeners.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SearchBar;

public class SelectFriendsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SelectFriendsFragment target;

  @UiThread
  public SelectFriendsFragment_ViewBinding(SelectFriendsFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view has a different type, so a
    // layout missing any of these six views fails right here.
    target.et_search_layout = Utils.findRequiredViewAsType(source, R.id.et_search_layout, "field 'et_search_layout'", EditText.class);
    target.rv_fragment_select_friends_custom_add = Utils.findRequiredViewAsType(source, R.id.rv_fragment_select_friends_custom_add, "field 'rv_fragment_select_friends_custom_add'", RecyclerView.class);
    target.rv_fragment_select_friends_company = Utils.findRequiredViewAsType(source, R.id.rv_fragment_select_friends_company, "field 'rv_fragment_select_friends_company'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.tv_header_company_title = Utils.findRequiredViewAsType(source, R.id.tv_header_company_title, "field 'tv_header_company_title'", TextView.class);
    target.ll_custom_add_group = Utils.findRequiredViewAsType(source, R.id.ll_custom_add_group, "field 'll_custom_add_group'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsFragment target = this.target;
    // A second unbind throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_layout = null;
    target.rv_fragment_select_friends_custom_add = null;
    target.rv_fragment_select_friends_company = null;
    target.searchBar = null;
    target.tv_header_company_title = null;
    target.ll_custom_add_group = null;
  }
}
