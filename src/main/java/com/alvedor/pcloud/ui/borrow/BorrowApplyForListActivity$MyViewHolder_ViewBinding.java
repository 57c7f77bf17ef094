/*
 * Connects the eight text fields of a MyViewHolder to the views of its row and releases them
 * again. The constructor looks up each view by id in the given row view and stores it in the
 * matching field. unbind clears the stored holder first and then nulls every field, so each
 * binding can be released only once.
 */
package com.alvedor.pcloud.ui.borrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class BorrowApplyForListActivity$MyViewHolder_ViewBinding implements Unbinder {
    private BorrowApplyForListActivity.MyViewHolder target;

    @UiThread
    public BorrowApplyForListActivity$MyViewHolder_ViewBinding(BorrowApplyForListActivity.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row view or the view is not
        // a TextView. The quoted field name goes into that error message.
        target.mTvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mTvUse'", TextView.class);
        target.mTvApplyDepartment = Utils.findRequiredViewAsType(source, R.id.tv_apply_department, "field 'mTvApplyDepartment'", TextView.class);
        target.mTvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'mTvApplyUser'", TextView.class);
        target.mTvApplyTarget = Utils.findRequiredViewAsType(source, R.id.tv_apply_target, "field 'mTvApplyTarget'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowApplyForListActivity.MyViewHolder target = this.target;
        // A second call finds target already null and throws, because the line below clears it
        // before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUse = null;
        target.mTvApplyDepartment = null;
        target.mTvApplyUser = null;
        target.mTvApplyTarget = null;
        target.mTvAmount = null;
        target.mTvId = null;
        target.mTvStatus = null;
        target.mTvTime = null;
    }
}
