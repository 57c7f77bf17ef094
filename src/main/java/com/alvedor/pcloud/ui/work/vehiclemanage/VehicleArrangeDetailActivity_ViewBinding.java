/*
 * Connects VehicleArrangeDetailActivity's view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the whole window's decor view. The two-argument one
 * looks up each ID under source and fails with the field's name if a view is missing or has the
 * wrong type. unbind nulls the fields and may run only once.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class VehicleArrangeDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private VehicleArrangeDetailActivity target;

    @UiThread
    public VehicleArrangeDetailActivity_ViewBinding(VehicleArrangeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleArrangeDetailActivity_ViewBinding(VehicleArrangeDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws if R.id.v_root_layout is absent; the message string names the
        // field for that error.
        target.mRootLayout = Utils.findRequiredView(source, R.id.v_root_layout, "field 'mRootLayout'");
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mYongTu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'mYongTu'", TextView.class);
        target.mMuDi = Utils.findRequiredViewAsType(source, R.id.tv_mudi, "field 'mMuDi'", TextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.v_content_layout, "field 'mContentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleArrangeDetailActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released even if the activity outlives its
        // layout.
        target.mRootLayout = null;
        target.mTitleBar = null;
        target.mYongTu = null;
        target.mMuDi = null;
        target.mContentLayout = null;
    }
}
