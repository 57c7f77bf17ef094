/*
 * Connects the department members activity to its layout. The constructor finds each required view
 * by id under the given root, casts it to the field's type and stores it in the activity, and
 * unbind later clears those fields. The one-argument constructor uses the activity window's decor
 * view as that root, so it must run after the layout has been set. The string passed with each
 * lookup names the field for the error raised when a view is missing or has the wrong type.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.SelectedFriendsHeaderView;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectFriendsDepartmentsMembersActivity_ViewBinding implements Unbinder {
    private SelectFriendsDepartmentsMembersActivity target;

    @UiThread
    public SelectFriendsDepartmentsMembersActivity_ViewBinding(SelectFriendsDepartmentsMembersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectFriendsDepartmentsMembersActivity_ViewBinding(SelectFriendsDepartmentsMembersActivity target, View source) {
        this.target = target;

        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rv_jmui_activity_my_contracts = Utils.findRequiredViewAsType(source, R.id.rv_jmui_activity_my_contracts, "field 'rv_jmui_activity_my_contracts'", RecyclerView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.headerSelectedFriendsView = Utils.findRequiredViewAsType(source, R.id.headerSelectedFriendsView, "field 'headerSelectedFriendsView'", SelectedFriendsHeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFriendsDepartmentsMembersActivity target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding holds no reference to the activity
        // afterwards.
        this.target = null;

        target.searchBar = null;
        target.mTitleBar = null;
        target.mRefreshLayout = null;
        target.rv_jmui_activity_my_contracts = null;
        target.tvRight = null;
        target.headerSelectedFriendsView = null;
    }
}
