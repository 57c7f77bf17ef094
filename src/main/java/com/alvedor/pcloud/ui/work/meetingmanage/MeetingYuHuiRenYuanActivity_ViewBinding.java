/*
 * Binds MeetingYuHuiRenYuanActivity's title bar, list and three count text views from a view tree,
 * and wires the two bottom buttons to addIn and addOut through listeners that drop rapid repeat
 * clicks. unbind can run only once; it nulls those fields and removes the listeners.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingYuHuiRenYuanActivity_ViewBinding implements Unbinder {
    private MeetingYuHuiRenYuanActivity target;
    //=================================绑定事件==================================

    @UiThread
    public MeetingYuHuiRenYuanActivity_ViewBinding(MeetingYuHuiRenYuanActivity target) {
        // Searches the window's decor view, so it works only once the activity's content has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingYuHuiRenYuanActivity_ViewBinding(MeetingYuHuiRenYuanActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type, and
        // the quoted field or method name appears in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_minzu_count = Utils.findRequiredViewAsType(source, R.id.tv_minzu_count, "field 'tv_minzu_count'", TextView.class);
        target.tv_gender_count = Utils.findRequiredViewAsType(source, R.id.tv_gender_count, "field 'tv_gender_count'", TextView.class);
        target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);


        View view = Utils.findRequiredView(source, R.id.tv_bottom_add_in, "method 'addIn'");
        tvBottomAddInView = view;
        // The listener captures the constructor parameter rather than the field, so it keeps
        // calling the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addIn();
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_bottom_add_out, "method 'addOut'");
        tvBottomAddOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOut();
            }
        });


    }

    private View tvBottomAddInView;
    private View tvBottomAddOutView;

    @CallSuper
    @Override
    public void unbind() {
        // Nulling target before clearing the views makes a second unbind throw
        // IllegalStateException.
        MeetingYuHuiRenYuanActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.mTitleBar = null;
        t.mRecyclerView = null;


        t.tv_minzu_count = null;
        t.tv_gender_count = null;
        t.tv_all_count = null;
        // Detaching the listeners drops the buttons' references to the activity; the button fields
        // are nulled afterwards.
        tvBottomAddInView.setOnClickListener(null);
        tvBottomAddInView = null;
        tvBottomAddOutView.setOnClickListener(null);
        tvBottomAddOutView = null;
    }
}
