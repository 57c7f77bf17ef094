/*
 * Connects a NoticeAdapter.ViewHolder to the views inside its row. The constructor finds each
 * required view under source, casts it and stores it in the holder's package-private fields, then
 * routes reply-button clicks to the holder's onClick. unbind reverses all of this and may run only
 * once.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private NoticeAdapter.ViewHolder target;

    /**
     * Kept so unbind can detach the listener from the very same button.
     */
    private View btnReplyView;

    @UiThread
    public NoticeAdapter$ViewHolder_ViewBinding(NoticeAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is missing or the view has another type. The row layout
        // must therefore contain every id listed here.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mDepartmentTv = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartmentTv'", TextView.class);
        target.mUserTv = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mUserTv'", TextView.class);
        target.mReplyHasContentLl = Utils.findRequiredViewAsType(source, R.id.ll_reply_has_content, "field 'mReplyHasContentLl'", LinearLayout.class);
        btnReplyView = Utils.findRequiredView(source, R.id.btn_reply, "method 'onClick'");
        // The debouncing listener drops further clicks that arrive before the previous one has
        // been handled, so a fast double tap opens the receipt screen only once.
        btnReplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NoticeAdapter.ViewHolder target = this.target;
        // Calling unbind twice fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mDateTv = null;
        target.mDepartmentTv = null;
        target.mUserTv = null;
        target.mReplyHasContentLl = null;

        // The listener is detached before the reference is dropped, so the button no longer holds
        // a listener that points back at the holder.
        btnReplyView.setOnClickListener(null);
        btnReplyView = null;
    }
}
