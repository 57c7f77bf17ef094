/*
 * Binds the five TextViews of WorkStatisticsListAdapter.ViewHolder from a row view and releases
 * them. Lookups run in field order under source. A missing id or a wrong view type throws during
 * construction, naming the field. unbind nulls all five fields and the target, and no click
 * listeners are set here, so it has nothing else to detach.
 */
package com.alvedor.pcloud.ui.work.notice.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class WorkStatisticsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a second unbind sees null and throws IllegalStateException.
     */
    private WorkStatisticsListAdapter.ViewHolder target;

    @UiThread
    public WorkStatisticsListAdapter$ViewHolder_ViewBinding(WorkStatisticsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each call requires the id to exist under source and the view to be a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPublishNum = Utils.findRequiredViewAsType(source, R.id.tv_publish_num, "field 'mTvPublishNum'", TextView.class);
        target.mTvRepliedNum = Utils.findRequiredViewAsType(source, R.id.tv_replied_num, "field 'mTvRepliedNum'", TextView.class);
        target.mTvTimeoutNum = Utils.findRequiredViewAsType(source, R.id.tv_timeout_num, "field 'mTvTimeoutNum'", TextView.class);
        target.mTvUnrepliedNum = Utils.findRequiredViewAsType(source, R.id.tv_unreplied_num, "field 'mTvUnrepliedNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkStatisticsListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvPublishNum = null;
        target.mTvRepliedNum = null;
        target.mTvTimeoutNum = null;
        target.mTvUnrepliedNum = null;
    }
}
