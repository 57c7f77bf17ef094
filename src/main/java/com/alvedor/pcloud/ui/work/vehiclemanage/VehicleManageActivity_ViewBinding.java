/*
 * Binds VehicleManageActivity's title bar field and attaches click listeners to the two menu
 * entries, forwarding to its onClick. It keeps both clicked views so unbind can remove their
 * listeners and drop the references. unbind also clears mTitleBar and throws if called a second
 * time.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class VehicleManageActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind nulls it to mark the bindings cleared.
     */
    private VehicleManageActivity target;

    /**
     * Held only so unbind can detach the listeners set in the constructor.
     */
    private View arrangeView,registrationView;

    @UiThread
    public VehicleManageActivity_ViewBinding(VehicleManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleManageActivity_ViewBinding(VehicleManageActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // The message names the target method, so a missing tv_arrange view fails with a message
        // that identifies onClick.
        View view = Utils.findRequiredView(source, R.id.tv_arrange, "method 'onClick'");
        arrangeView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been dispatched, so a rapid double tap does not start the list screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards the clicked view itself, so onClick can switch on its ID.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_registration, "method 'onClick'");
        registrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleManageActivity target = this.target;
        // A second unbind throws IllegalStateException rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;

        // Removing the listeners drops their captured reference to the activity.
        arrangeView.setOnClickListener(null);
        arrangeView = null;
        registrationView.setOnClickListener(null);
        registrationView = null;
    }
}
