/*
 * Connects MyFriendsUseNowActivity's six view fields to its layout by resource id for ButterKnife
 * and clears them on unbind. After binding, the activity can reach its title bar, sticky list,
 * side bar, refresh layout and search widgets; after unbind, it holds no references to them.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.chat.views.StickyListHeadersListView;
import com.alvedor.pcloud.ui.chat.views.sidebar.SideBar;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendsUseNowActivity_ViewBinding implements Unbinder {
  private MyFriendsUseNowActivity target;

  @UiThread
  public MyFriendsUseNowActivity_ViewBinding(MyFriendsUseNowActivity target) {
    // The window's decor view is used as the search root, so the content view must be set before
    // this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendsUseNowActivity_ViewBinding(MyFriendsUseNowActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type; the
    // quoted field name appears in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", StickyListHeadersListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.et_search_layout = Utils.findRequiredViewAsType(source, R.id.et_search_layout, "field 'et_search_layout'", EditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsUseNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above rather than clear
    // the fields twice.
    this.target = null;

    target.mTitleBar = null;
    target.listView = null;
    target.sidebar = null;
    target.mRefreshLayout = null;
    target.et_search_layout = null;
    target.searchBar = null;
  }
}
