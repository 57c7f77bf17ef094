/*
 * Connects a ReadOverListAdapter.ViewHolder to the text views of one inflated row and later
 * detaches them, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id inside the row and stores it in the matching holder field. unbind sets target to null before
 * clearing the fields, so it works only once.
 */
package com.alvedor.pcloud.ui.work.dofile.send.draft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class ReadOverListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReadOverListAdapter.ViewHolder target;

    @UiThread
    public ReadOverListAdapter$ViewHolder_ViewBinding(ReadOverListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the row or the view is not a
        // TextView. The quoted field name is used in that error message, so the layout and the
        // field types must stay in step.
        target.mTvModifyUser = Utils.findRequiredViewAsType(source, R.id.tv_modify_user, "field 'mTvModifyUser'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvModifyDate = Utils.findRequiredViewAsType(source, R.id.tv_modify_date, "field 'mTvModifyDate'", TextView.class);
        target.mTvModifyContent = Utils.findRequiredViewAsType(source, R.id.tv_modify_content, "field 'mTvModifyContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadOverListAdapter.ViewHolder target = this.target;
        // This check makes a second unbind fail loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvModifyUser = null;
        target.mTvPosition = null;
        target.mTvModifyDate = null;
        target.mTvModifyContent = null;
    }
}
