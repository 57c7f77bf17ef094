/*
 * Assigns VideoMeetingActivity's three bound fields from views found by id, using the window's
 * decor view when no root is given, and nulls them again on unbind. findRequiredViewAsType fails
 * when a view is missing or has another type, and names the field in its message.
 */
package com.alvedor.pcloud.ui.work.videomeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoMeetingActivity_ViewBinding implements Unbinder {
    private VideoMeetingActivity target;

    @UiThread
    public VideoMeetingActivity_ViewBinding(VideoMeetingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoMeetingActivity_ViewBinding(VideoMeetingActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoMeetingActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
