/*
 * Binds MeetingVerifyActivity's view fields and three bottom-bar click handlers to views found in
 * a layout tree, and undoes that work in unbind. The one-argument constructor searches the
 * activity's window decor view, so it must run after the content is set. The two-argument
 * constructor does every lookup, keeps the three clickable views in its own fields, and attaches
 * listeners that call meetingZhuan, meetingAgree and meetingReport on the activity. unbind can run
 * only once: it clears target first, nulls every field it set on the activity, then detaches and
 * drops the three listeners.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingVerifyActivity_ViewBinding implements Unbinder {
    /*  MeetingVerifyActivity  绑定器  */

    private MeetingVerifyActivity target;

    @UiThread
    public MeetingVerifyActivity_ViewBinding(MeetingVerifyActivity target ){
      // Delegates to the two-argument constructor with the window's decor view as the search root,
      // so every id below must exist somewhere in the activity's current content.
      this(target,target.getWindow().getDecorView());
    }



    @UiThread
    public MeetingVerifyActivity_ViewBinding(MeetingVerifyActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view is not of the given
        // class, and the quoted description names the field in that error, so a layout change that
        // drops or retypes one of these views fails here at bind time instead of later at first
        // use.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_meeting_category=Utils.findRequiredViewAsType(source,R.id.tv_meeting_category,"field 'tv_meeting_category'",TextView.class);
        target.tv_zhu_ban_bu_men = Utils.findRequiredViewAsType(source, R.id.tv_zhu_ban_bu_men, "field 'tv_zhu_ban_bu_men'", TextView.class);
        target.tv_huiyi_fuzeren = Utils.findRequiredViewAsType(source, R.id.tv_huiyi_fuzeren, "field 'tv_huiyi_fuzeren'", TextView.class);
        target.tv_lian_xi_ren = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_ren, "field 'tv_lian_xi_ren'", TextView.class);
        target.tv_lian_xi_ren_phone = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_ren_phone, "field 'tv_lian_xi_ren_phone'", TextView.class);
        target.tv_xzhys = Utils.findRequiredViewAsType(source, R.id.tv_xzhys, "field 'tv_xzhys'", TextView.class);
        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        target.tv_hytzqc = Utils.findRequiredViewAsType(source, R.id.tv_hytzqc, "field 'tv_hytzqc'", TextView.class);
        target.tv_ldjhqc = Utils.findRequiredViewAsType(source, R.id.tv_ldjhqc, "field 'tv_ldjhqc'", TextView.class);
        target.tv_zccqc = Utils.findRequiredViewAsType(source, R.id.tv_zccqc, "field 'tv_zccqc'", TextView.class);
        target.tv_hxcqc = Utils.findRequiredViewAsType(source, R.id.tv_hxcqc, "field 'tv_hxcqc'", TextView.class);
        target.tv_qtclqc = Utils.findRequiredViewAsType(source, R.id.tv_qtclqc, "field 'tv_qtclqc'", TextView.class);
        target.tv_zwap = Utils.findRequiredViewAsType(source, R.id.tv_zwap, "field 'tv_zwap'", TextView.class);
        target.tv_zsap = Utils.findRequiredViewAsType(source, R.id.tv_zsap, "field 'tv_zsap'", TextView.class);
        target.tv_hclxr = Utils.findRequiredViewAsType(source, R.id.tv_hclxr, "field 'tv_hclxr'", TextView.class);
        target.tv_clap = Utils.findRequiredViewAsType(source, R.id.tv_clap, "field 'tv_clap'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_content=Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_phone=Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.switcher_acitivty_new_meeting
                =Utils.findRequiredViewAsType(source, R.id.switcher_acitivty_new_meeting, "field 'switcher_acitivty_new_meeting'", SwitchCompat.class);
        //转发
        View view = Utils.findRequiredView(source, R.id.tv_bottom_forword, "method 'meetingZhuan'");
        // Kept in a field so unbind can later remove this listener.
        tvBottomForwordView = view;
        // The listener captures the constructor's target parameter, not the field, so clearing the
        // field in unbind does not stop clicks from reaching the activity; only removing the
        // listener does. DebouncingOnClickListener drops rapid repeat clicks, so a double tap does
        // not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingZhuan();
            }
        });

        //同意会议
        view =Utils.findRequiredView(source,R.id.tv_bottom_agree, "method 'meetingAgree'");
        tvBottomAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingAgree();
            }
        });

        //汇报流程
        view = Utils.findRequiredView(source, R.id.tv_bottom_report, "method 'meetingReport'");
        tvBottomReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingReport();
            }
        });










    }

    private View tvBottomForwordView;
    private  View tvBottomAgreeView;
    private View tvBottomReportView;


    @CallSuper
    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before anything else makes a second
        // call throw IllegalStateException instead of touching the views again.
        MeetingVerifyActivity t=target;
        if(t==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target=null;
        t.mTitleBar = null;
        t.tv_title = null;
        t.tv_address = null;
        t.tv_meeting_category=null;
        t.tv_zhu_ban_bu_men = null;
        t.tv_huiyi_fuzeren = null;
        t.tv_lian_xi_ren = null;
        t.tv_lian_xi_ren_phone = null;
        t.tv_xzhys = null;
        t.tv_start_date = null;
        t.tv_end_date = null;
        t.tv_hytzqc = null;
        t.tv_ldjhqc = null;
        t.tv_zccqc = null;
        t.tv_hxcqc = null;
        t.tv_qtclqc = null;
        t.tv_zwap = null;
        t.tv_zsap = null;
        t.tv_hclxr = null;
        t.tv_clap = null;
        t.mRecyclerView = null;
        t.tv_content=null;
        t.tv_phone=null;
        t.switcher_acitivty_new_meeting=null;

        // Removing each listener breaks the reference from the view to the activity held by the
        // anonymous listener; nulling the field alone would leave it attached. These calls
        // dereference the stored views directly, so they rely on the constructor having run to
        // completion.
        tvBottomForwordView.setOnClickListener(null);
        tvBottomForwordView=null;

        tvBottomAgreeView.setOnClickListener(null);
        tvBottomAgreeView=null;

        tvBottomReportView.setOnClickListener(null);
        tvBottomReportView=null;

    }
}
