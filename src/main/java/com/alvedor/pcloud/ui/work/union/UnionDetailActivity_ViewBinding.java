/*
 * Fills UnionDetailActivity's nine view fields from the layout when constructed, and sets them
 * back to null in unbind. No click listeners are installed here; the title bar callbacks are set
 * by the activity itself. The one-argument constructor uses the window decor view, so the
 * activity's content must be set before binding. unbind throws if called a second time.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UnionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, which lets a repeat call be detected.
     */
    private UnionDetailActivity target;

    @UiThread
    public UnionDetailActivity_ViewBinding(UnionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionDetailActivity_ViewBinding(UnionDetailActivity target, View source) {
        this.target = target;
        // Throws if title_bar is missing or is not a TitleBar. The quoted text names the field in
        // that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOrganizationMan = Utils.findRequiredViewAsType(source, R.id.tv_organization_man, "field 'mTvOrganizationMan'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvReceiverUser = Utils.findRequiredViewAsType(source, R.id.tv_receiver_user, "field 'mTvReceiverUser'", TextView.class);
        target.mTvCompereUser = Utils.findRequiredViewAsType(source, R.id.tv_compere_user, "field 'mTvCompereUser'", TextView.class);
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionDetailActivity target = this.target;
        // Once target is null, any later unbind throws; the local copy still lets this call clear
        // the activity's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTvTitle = null;
        target.mTvOrganizationMan = null;
        target.mTvAddress = null;
        target.mTvReceiverUser = null;
        target.mTvCompereUser = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvContent = null;
    }
}
