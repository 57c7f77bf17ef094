/*
 * Wires UnionCreateActivity to its layout. The constructor looks up each required view in the
 * source view and assigns it to the matching activity field. For the two date views it also
 * installs click listeners that forward to the activity's onClick. unbind undoes this by clearing
 * the fields and removing the listeners, and it may run only once. The one-argument constructor
 * searches the activity's window decor view, so the layout must already be set.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UnionCreateActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that is how a second unbind call is detected.
     */
    private UnionCreateActivity target;

    /**
     * Kept only so unbind can remove the listener set on it. The activity's own field is cleared
     * separately.
     */
    private View mStartDateView;

    private View mEndDateView;

    @UiThread
    public UnionCreateActivity_ViewBinding(UnionCreateActivity target) {
        // Delegates with the decor view, so lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionCreateActivity_ViewBinding(final UnionCreateActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mTvCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'mTvCreateUser'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // Looked up as a plain View because it is both a field and a click source. castView then
        // checks the type.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        mStartDateView = view;
        // DebouncingOnClickListener drops repeated clicks that come too close together, so rapid
        // taps do not open several pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        mEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSceneLeader = Utils.findRequiredViewAsType(source, R.id.tv_scene_leader, "field 'mTvSceneLeader'", TextView.class);
        target.mTvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'mTvResource'", TextView.class);
        target.mTvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'mTvTemplate'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionCreateActivity target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtTitle = null;
        target.mTvCreateUser = null;
        target.mTvAddress = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvSceneLeader = null;
        target.mTvResource = null;
        target.mTvTemplate = null;
        target.mEtContent = null;

        // Removing the listeners drops the anonymous classes' captured reference to target, so
        // these views no longer hold the activity.
        mStartDateView.setOnClickListener(null);
        mStartDateView = null;
        mEndDateView.setOnClickListener(null);
        mEndDateView = null;
    }
}
