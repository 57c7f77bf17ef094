/*
 * Assigns HolidayListActivity's four view fields by looking up each id in a source view, and
 * clears them again in unbind. Each lookup is required and typed, so a missing id or a wrong view
 * class fails inside the constructor.
 */
package com.alvedor.pcloud.ui.work.holidaymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HolidayListActivity_ViewBinding implements Unbinder {
    private HolidayListActivity target;

    @UiThread
    public HolidayListActivity_ViewBinding(HolidayListActivity target) {
        // Uses the activity window's decor view as the source, so every id is searched across the
        // whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HolidayListActivity_ViewBinding(HolidayListActivity target, View source) {
        this.target = target;

        // The field description in the string is used only in the error message when the lookup
        // fails.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mYearLayout = Utils.findRequiredViewAsType(source, R.id.v_year_layout, "field 'mYearLayout'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HolidayListActivity target = this.target;
        // unbind can run only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mYearLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
