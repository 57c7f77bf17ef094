/*
 * Fills the view fields of NoticeDetailActivity by looking each one up by id and casting it, and
 * clears them again on unbind. The one-argument constructor searches the activity's whole window,
 * and the two-argument one searches any given root view.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeDetailActivity_ViewBinding implements Unbinder {

    private NoticeDetailActivity target;

    /**
     * The window's decor view is the top of the activity's view tree, so every view from the set
     * layout is found beneath it.
     */
    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view has the wrong type. Binding therefore stops at the first absent view.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mUserTv = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mUserTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mDepartmentTv = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartmentTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoticeDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds references to views after unbind;
        // touching them afterwards gives a NullPointerException.
        target.mTitleBar = null;
        target.mTitleTv = null;
        target.mUserTv = null;
        target.mDateTv = null;
        target.mDepartmentTv = null;
        target.mContentTv = null;
    }
}
