/*
 * Assigns each required view of UnionCreateEventInfoActivity's layout to its field in the
 * constructor, and clears those fields in unbind. No listeners are installed, so unbind has only
 * fields to set to null. The one-argument form searches the activity's window decor view, so the
 * content view must be set first. unbind may run only once.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UnionCreateEventInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already cleared.
     */
    private UnionCreateEventInfoActivity target;

    @UiThread
    public UnionCreateEventInfoActivity_ViewBinding(UnionCreateEventInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionCreateEventInfoActivity_ViewBinding(UnionCreateEventInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view is not of the given type,
        // naming the field in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mEtProgram = Utils.findRequiredViewAsType(source, R.id.et_program, "field 'mEtProgram'", EditText.class);
        target.mEtForm = Utils.findRequiredViewAsType(source, R.id.et_form, "field 'mEtForm'", EditText.class);
        target.mTvContactUser = Utils.findRequiredViewAsType(source, R.id.tv_contact_user, "field 'mTvContactUser'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mTvActorUser = Utils.findRequiredViewAsType(source, R.id.tv_actor_user, "field 'mTvActorUser'", TextView.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionCreateEventInfoActivity target = this.target;
        // Guards against a second unbind, which throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTvCompany = null;
        target.mEtProgram = null;
        target.mEtForm = null;
        target.mTvContactUser = null;
        target.mEtPhone = null;
        target.mTvActorUser = null;
        target.mEtRemark = null;
    }
}
