/*
 * Fills the handle screen's row holder fields from the inflated row view and releases them on
 * unbind. Every id is required: if it is absent or the wrong class, lookup fails with an error
 * naming the field. unbind clears target first, so later calls hit the null check and throw
 * IllegalStateException instead of touching a holder whose fields are already null.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilehandle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class ReceiveFileHandleActivity$MyViewHolder_ViewBinding implements Unbinder {
    private ReceiveFileHandleActivity.MyViewHolder target;

    @UiThread
    public ReceiveFileHandleActivity$MyViewHolder_ViewBinding(ReceiveFileHandleActivity.MyViewHolder target,
                                                              View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // cb_item must be a CheckBox, since the adapter sets its checked state and casts the
        // clicked view to CheckBox.
        target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after the member is set to null.
        ReceiveFileHandleActivity.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.cb_item = null;
        target.tv_status = null;
        target.tv_content = null;
        target.tv_date = null;
    }
}
