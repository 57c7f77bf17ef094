/*
 * Binds JobFragment's title bar and attaches a debounced click listener to each of the eight tile
 * views. Every listener calls the fragment's single onClick with the tapped view, so the fragment
 * can switch on the id. unbind clears the title bar field, removes every listener and drops the
 * stored views. It may run only once; a second call throws IllegalStateException.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class JobFragment_ViewBinding implements Unbinder {
    private JobFragment target;

    /**
     * One field per tile view lets unbind reach each view after construction.
     */
    private View view2131298216;

    private View view2131298218;

    private View view2131298211;

    private View view2131298284;

    private View view2131298217;

    private View view2131298404;

    private View view2131298415;

    private View view2131298414;

    @UiThread
    public JobFragment_ViewBinding(final JobFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks title_bar or if that view is not a TitleBar.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // The local view is reused for every lookup, so each result is stored in its field before
        // the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.v_dangwei_layout, "method 'onClick'");
        view2131298216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, which lets JobFragment.onClick tell the eight tiles
                // apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_dangzhibu_layout, "method 'onClick'");
        view2131298218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_dangjiankaohe_layouts, "method 'onClick'");
        view2131298211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_jishi_layout, "method 'onClick'");
        view2131298284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_dangxiaogongzuo_layout, "method 'onClick'");
        view2131298217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_zaixianxuexi_layout, "method 'onClick'");
        view2131298415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_zaixiankaoshi_layout, "method 'onClick'");
        view2131298414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_wenjuandiaocha_layout, "method 'onClick'");
        view2131298404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JobFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // remaining reference to that view.
        view2131298216.setOnClickListener(null);
        view2131298216 = null;
        view2131298218.setOnClickListener(null);
        view2131298218 = null;
        view2131298211.setOnClickListener(null);
        view2131298211 = null;
        view2131298284.setOnClickListener(null);
        view2131298284 = null;
        view2131298217.setOnClickListener(null);
        view2131298217 = null;
        view2131298415.setOnClickListener(null);
        view2131298415 = null;
        view2131298414.setOnClickListener(null);
        view2131298414 = null;
        view2131298404.setOnClickListener(null);
        view2131298404 = null;
    }
}
