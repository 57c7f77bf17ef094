/*
 * Looks up the need-reply row's user, date and content text views by id into the view holder's
 * fields, and clears them in unbind.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class UnionFeedbackNeedReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnionFeedbackNeedReplyListAdapter.ViewHolder target;

    @UiThread
    public UnionFeedbackNeedReplyListAdapter$ViewHolder_ViewBinding(UnionFeedbackNeedReplyListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup throws, naming the field, if the row layout lacks the id or the view is not
        // a TextView.
        target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionFeedbackNeedReplyListAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, since target is nulled the first time; afterwards the
        // holder keeps no view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUser = null;
        target.mTvDate = null;
        target.mTvContent = null;
    }
}
