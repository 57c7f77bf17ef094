/*
 * Assigns NewArrangeActivity's bound fields and the add-car click handler from views found under
 * the given root, and unbind undoes that wiring. The required-view lookups fail with a message
 * naming the field or method when an id is missing from the layout.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NewArrangeActivity_ViewBinding implements Unbinder {
    private NewArrangeActivity target;

    /**
     * Kept so unbind can detach the add-car listener.
     */
    private View view7f090506;

    @UiThread
    public NewArrangeActivity_ViewBinding(NewArrangeActivity target) {
        // The activity form searches the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewArrangeActivity_ViewBinding(final NewArrangeActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRadioGroupLayout = Utils.findRequiredViewAsType(source, R.id.radiogroup_layout, "field 'mRadioGroupLayout'", RadioGroup.class);
        target.mMuDi = Utils.findRequiredViewAsType(source, R.id.et_mudi, "field 'mMuDi'", EditText.class);
        target.mCarListLayout = Utils.findRequiredViewAsType(source, R.id.v_car_list_layout, "field 'mCarListLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onCLick'");
        view7f090506 = view;
        // The debouncing listener drops repeat clicks that arrive before the first one is handled,
        // so one quick tap adds one car item.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NewArrangeActivity target = this.target;
        // Calling unbind a second time throws. Clearing target first is what marks the binding as
        // spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRadioGroupLayout = null;
        target.mMuDi = null;
        target.mCarListLayout = null;

        // Detaching the listener stops the view from calling back into the released activity.
        view7f090506.setOnClickListener(null);
        view7f090506 = null;
    }
}
