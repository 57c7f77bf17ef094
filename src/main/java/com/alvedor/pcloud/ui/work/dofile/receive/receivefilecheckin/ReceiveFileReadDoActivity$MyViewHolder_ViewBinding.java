/*
 * Fills the row holder's five view fields from the inflated row view and clears them again on
 * unbind. Each id is looked up in source and cast to the field's type, and a missing or wrongly
 * typed view raises an error naming the field. unbind nulls target before the fields, so a second
 * call finds null and throws IllegalStateException.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilecheckin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class ReceiveFileReadDoActivity$MyViewHolder_ViewBinding implements Unbinder {
    private ReceiveFileReadDoActivity.MyViewHolder target;

    @UiThread
    public ReceiveFileReadDoActivity$MyViewHolder_ViewBinding(
            ReceiveFileReadDoActivity.MyViewHolder target, View source) {
        this.target = target;

        // The quoted field description is used only in the error text when tv_title is absent or
        // not a TextView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveFileReadDoActivity.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.cb_item = null;
        target.tv_status = null;
        target.tv_content = null;
        target.tv_date = null;
    }
}
