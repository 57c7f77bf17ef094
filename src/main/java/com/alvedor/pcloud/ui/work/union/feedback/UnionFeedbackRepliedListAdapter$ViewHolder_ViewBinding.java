/*
 * Fills the replied row holder's three text views and its look button from the row view by id, and
 * clears all four in unbind.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class UnionFeedbackRepliedListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnionFeedbackRepliedListAdapter.ViewHolder target;

    @UiThread
    public UnionFeedbackRepliedListAdapter$ViewHolder_ViewBinding(UnionFeedbackRepliedListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing or differently typed view throws with the quoted field name.
        target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // btn_look must be a Button in the row layout; otherwise this throws, naming mBtnLook.
        target.mBtnLook = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'mBtnLook'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionFeedbackRepliedListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing a holder twice.
        this.target = null;

        target.mTvUser = null;
        target.mTvDate = null;
        target.mTvContent = null;
        target.mBtnLook = null;
    }
}
