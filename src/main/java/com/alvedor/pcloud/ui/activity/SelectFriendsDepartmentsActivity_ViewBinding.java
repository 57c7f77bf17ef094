/*
 * Attaches SelectFriendsDepartmentsActivity's title bar, department list, scroll view,
 * search-result list, done button, selected header and search bar to its fields. The constructor
 * resolves each id under a root view and assigns it. unbind detaches the target first and then
 * nulls every field, so the activity no longer holds its views, and it can succeed only once.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.SelectedFriendsHeaderView;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SelectFriendsDepartmentsActivity_ViewBinding implements Unbinder {
  private SelectFriendsDepartmentsActivity target;

  @UiThread
  public SelectFriendsDepartmentsActivity_ViewBinding(SelectFriendsDepartmentsActivity target) {
    // Defaults the root to the window's decor view, which covers the activity's whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFriendsDepartmentsActivity_ViewBinding(SelectFriendsDepartmentsActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws on a missing id or a wrong view class and names the quoted
    // field. The classes given here must match the field types declared on the activity.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.rv_jmui_activity_my_contracts = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts, "field 'rv_jmui_activity_my_contracts'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.rv_jmui_activity_my_contracts_search_result = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts_search_result, "field 'rv_jmui_activity_my_contracts_search_result'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headerSelectedFriendsView = Utils.findRequiredViewAsType(source, R.id.headerSelectedFriendsView, "field 'headerSelectedFriendsView'", SelectedFriendsHeaderView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  /**
   * Any override of unbind must call this one so that the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsDepartmentsActivity target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rv_jmui_activity_my_contracts = null;
    target.mScrollView = null;
    target.rv_jmui_activity_my_contracts_search_result = null;
    target.tvRight = null;
    target.headerSelectedFriendsView = null;
    target.searchBar = null;
  }
}
