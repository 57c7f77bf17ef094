/*
 * Assigns the title bar and search bar from the activity's layout to its fields and clears them on
 * unbind. Both lookups require the views to exist and to have the expected types.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingManageActivity_ViewBinding implements Unbinder {
    private MeetingManageActivity target;

    @UiThread
    public MeetingManageActivity_ViewBinding(MeetingManageActivity target) {
        // The window's decor view is used as the root of the search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingManageActivity_ViewBinding(MeetingManageActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingManageActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.searchBar = null;
    }
}
