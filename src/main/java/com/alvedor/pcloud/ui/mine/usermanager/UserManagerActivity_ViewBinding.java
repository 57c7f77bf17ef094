/*
 * Binds UserManagerActivity's title bar and attaches its two menu entries to registerShenHe and
 * userUpdateShenHe. unbind releases them. Lookups fail as soon as any required id is missing from
 * the layout, and unbind works only once.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UserManagerActivity_ViewBinding implements Unbinder {
    private UserManagerActivity target;

    private View view2131298100;
    private View view2131298101;

    @UiThread
    public UserManagerActivity_ViewBinding(UserManagerActivity target) {
        // The window's decor view is used as the search root, so views anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
        this.target = target;

        View view;
        // This throws IllegalStateException if title_bar is missing or is not a TitleBar.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_user_register_shenhe, "method 'registerShenHe'");
        view2131298100 = view;
        // The debounced listener drops rapid repeat taps, so one quick double tap does not launch
        // the review list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerShenHe();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_update_data_shenhe, "method 'userUpdateShenHe'");
        view2131298101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userUpdateShenHe();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserManagerActivity target = this.target;
        // Unbinding twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;

        // The listeners are detached before the references are dropped, so the entries no longer
        // point back at the activity.
        view2131298100.setOnClickListener(null);
        view2131298100 = null;
        view2131298101.setOnClickListener(null);
        view2131298101 = null;
    }
}
