/*
 * Connects a HandleSendFileActivity.MyViewHolder to the checkbox and four text views of one
 * inflated row, following ButterKnife's Unbinder contract. The constructor finds each view by id
 * and stores it in the holder field that onBindViewHolder later uses. unbind sets target to null
 * before clearing the fields, so a second call throws IllegalStateException.
 */
package com.alvedor.pcloud.ui.work.dofile.send.handle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class HandleSendFileActivity$MyViewHolder_ViewBinding implements Unbinder {
    private HandleSendFileActivity.MyViewHolder target;

    @UiThread
    public HandleSendFileActivity$MyViewHolder_ViewBinding(HandleSendFileActivity.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row or has a
        // different view type. The layout must therefore keep these ids with these types.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleSendFileActivity.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.cb_item = null;
        target.tv_status = null;
        target.tv_content = null;
        target.tv_date = null;
    }
}
