/*
 * Connects CreateJobTaskActivity's annotated fields to views found under a root view and sends
 * clicks on four views to its onClick. The one-argument constructor uses the window's decor view
 * as that root. The findRequired lookups fail when an id is missing from the layout, so the layout
 * and the fields must match. unbind clears the fields and listeners, and it may run only once.
 */
package com.alvedor.pcloud.ui.work.jobtask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class CreateJobTaskActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a null value means the bindings are already cleared.
     */
    private CreateJobTaskActivity target;

    /**
     * Keep the four clickable views so unbind can detach their listeners; the field names are used
     * as they stand.
     */
    private View view2131298381;
    private View view2131297544;
    private View view2131298232;
    private View view2131298229;

    @UiThread
    public CreateJobTaskActivity_ViewBinding(CreateJobTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateJobTaskActivity_ViewBinding(final CreateJobTaskActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'mTitle'", EditText.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mContent'", EditText.class);
        // tv_add_division is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_add_division, "field 'mAddDivision' and method 'onClick'");
        target.mAddDivision = Utils.castView(view, R.id.tv_add_division, "field 'mAddDivision'", TextView.class);
        view2131297544 = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards the view to
        // the activity's onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTime'", TextView.class);
        target.mDutyPerson = Utils.findRequiredViewAsType(source, R.id.tv_duty_person, "field 'mDutyPerson'", TextView.class);
        target.mDuanXin = Utils.findRequiredViewAsType(source, R.id.switch_duanxin, "field 'mDuanXin'", Switch.class);
        target.mDivisionLayout = Utils.findRequiredViewAsType(source, R.id.v_personnel_division_layout, "field 'mDivisionLayout'", LinearLayout.class);
        // The layout containers are used only as click targets and get no field in the activity.
        view = Utils.findRequiredView(source, R.id.v_start_layout, "method 'onClick'");
        view2131298381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_end_time_layout, "method 'onClick'");
        view2131298232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_duty_person_layout, "method 'onClick'");
        view2131298229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateJobTaskActivity target = this.target;
        // A second call throws, since target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTitle = null;
        target.mContent = null;
        target.mAddDivision = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mDutyPerson = null;
        target.mDuanXin = null;
        target.mDivisionLayout = null;

        // Detaching the listeners stops these views from holding a reference to the activity
        // through the anonymous listeners.
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
        view2131298381.setOnClickListener(null);
        view2131298381 = null;
        view2131298232.setOnClickListener(null);
        view2131298232 = null;
        view2131298229.setOnClickListener(null);
        view2131298229 = null;
    }
}
