/*
 * Wires a row's views into NoticeRepliedListAdapter.ViewHolder and routes its button clicks. The
 * constructor finds nine required views under source and casts each one to its field's type. For
 * btn_manual_grade it keeps the plain View in view2131296370 and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls every field, then
 * detaches that listener, and throws IllegalStateException if it is called twice.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class NoticeRepliedListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NoticeRepliedListAdapter.ViewHolder target;

    /**
     * Holds the button as a plain View so unbind can remove its click listener; it is null after
     * unbind.
     */
    private View view2131296370;

    @UiThread
    public NoticeRepliedListAdapter$ViewHolder_ViewBinding(final NoticeRepliedListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvSubmitUser = Utils.findRequiredViewAsType(source, R.id.tv_submit_user, "field 'mTvSubmitUser'", TextView.class);
        target.mTvReplyDate = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'mTvReplyDate'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mTvManualGrade = Utils.findRequiredViewAsType(source, R.id.tv_manual_grade, "field 'mTvManualGrade'", TextView.class);
        // The lookup and the cast are separate steps so the uncast View can be stored and given
        // the listener; the description names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.btn_manual_grade, "field 'mBtnManualGrade' and method 'onClick'");
        target.mBtnManualGrade = Utils.castView(view, R.id.btn_manual_grade, "field 'mBtnManualGrade'", Button.class);
        view2131296370 = view;
        // A debouncing listener filters rapid repeated clicks before calling doClick, so a quick
        // double tap does not open the grade screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target is captured as final; the listener still calls it after unbind only
                // if the listener has not yet been removed.
                target.onClick(p0);
            }
        });
        target.mAppraiseLl = Utils.findRequiredViewAsType(source, R.id.ll_appraise, "field 'mAppraiseLl'", LinearLayout.class);
        target.mTvAppraise = Utils.findRequiredViewAsType(source, R.id.tv_appraise, "field 'mTvAppraise'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeRepliedListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCompany = null;
        target.mTvSubmitUser = null;
        target.mTvReplyDate = null;
        target.mTvState = null;
        target.mTvGrade = null;
        target.mTvManualGrade = null;
        target.mBtnManualGrade = null;
        target.mAppraiseLl = null;
        target.mTvAppraise = null;

        // The listener is removed before the reference is nulled; in the reverse order this call
        // would throw NullPointerException.
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
    }
}
