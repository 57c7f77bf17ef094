/*
 * Connects a NewMeetingActivity to its layout. The constructor looks up each required view by id,
 * stores 25 of them in the activity's fields, and attaches click listeners to 19 views; each
 * listener calls one no-argument handler method on the activity. Each view that gets a listener is
 * also kept in a field of this class, so unbind can later detach it. Construction must happen
 * after the activity's content is in place, and unbind may run only once. After unbind, the
 * activity's view fields are null and the listeners are gone.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NewMeetingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and whose handlers the listeners call. Unbind sets it to
     * null, which is how a second unbind call is detected.
     */
    private NewMeetingActivity target;

    /**
     * Each of these 19 fields keeps one view that got a click listener in the constructor, so
     * unbind can remove exactly those listeners. None of them is read anywhere else in this class.
     */
    private View view2131298047;
    private View view2131297734;
    private View view2131297245;
    private View view2131297233;
    private View view2131297237;
    private View view2131297243;
    private View view2131297235;
    private View view2131297236;
    private View view2131297244;
    private View view2131297234;
    private View view2131297241;
    private View view2131297247;
    private View view2131297246;
    private View view2131297232;
    private View view2131297227;
    private View view2131298080;
    private View view2131297599;
    private View view2131297609;
    private View view2131297608;

    /**
     * Binds against the window's decor view, so ids are searched across the whole window. If this
     * runs before the activity has set its content view, the required lookups fail and throw.
     */
    @UiThread
    public NewMeetingActivity_ViewBinding(NewMeetingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the activity can be bound to any hierarchy that holds every
     * id below. A missing view throws partway through, leaving the fields assigned before it
     * already set.
     */
    @UiThread
    public NewMeetingActivity_ViewBinding(final NewMeetingActivity target, View source) {
        this.target = target;

        // Scratch reference reused for every view that needs a listener. Its value is copied into
        // the matching view field before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType looks the id up under source and checks the view's class. The
        // quoted text names the field and appears in the error when the view is absent or of
        // another class, so it should change together with the field name.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_meeting_category  = Utils.findRequiredViewAsType(source, R.id.et_meeting_category, "field 'et_meeting_category'", EditText.class);
        target.tv_zhu_ban_bu_men = Utils.findRequiredViewAsType(source, R.id.tv_zhu_ban_bu_men, "field 'tv_zhu_ban_bu_men'", TextView.class);
        target.tv_huiyi_fuzeren = Utils.findRequiredViewAsType(source, R.id.tv_huiyi_fuzeren, "field 'tv_huiyi_fuzeren'", TextView.class);
        target.tv_lian_xi_ren = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_ren, "field 'tv_lian_xi_ren'", TextView.class);
        target.tv_lian_xi_ren_phone = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_ren_phone, "field 'tv_lian_xi_ren_phone'", TextView.class);
        target.tv_xzhys = Utils.findRequiredViewAsType(source, R.id.tv_xzhys, "field 'tv_xzhys'", TextView.class);

        // Date views are looked up once and then cast, because the same view both fills a field
        // and gets a click listener. The description names both, so a failure points at either
        // binding.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'meetingStartDate'");
        target.tv_start_date = Utils.castView(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        view2131298047 = view;
        // The listener calls the captured final target parameter, not this.target.
        // DebouncingOnClickListener drops clicks that arrive before it is re-enabled on the main
        // thread, so a quick double tap runs meetingStartDate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingStartDate();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'meetingEndDate'");
        target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        view2131297734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingEndDate();
            }
        });

        // Display fields with no listener of their own; clicks for these entries are wired on the
        // separate rl_meeting_ views below.
        target.tv_hytzqc = Utils.findRequiredViewAsType(source, R.id.tv_hytzqc, "field 'tv_hytzqc'", TextView.class);
        target.tv_ldjhqc = Utils.findRequiredViewAsType(source, R.id.tv_ldjhqc, "field 'tv_ldjhqc'", TextView.class);
        target.tv_zccqc = Utils.findRequiredViewAsType(source, R.id.tv_zccqc, "field 'tv_zccqc'", TextView.class);
        target.tv_hxcqc = Utils.findRequiredViewAsType(source, R.id.tv_hxcqc, "field 'tv_hxcqc'", TextView.class);
        target.tv_qtclqc = Utils.findRequiredViewAsType(source, R.id.tv_qtclqc, "field 'tv_qtclqc'", TextView.class);
        target.tv_zwap = Utils.findRequiredViewAsType(source, R.id.tv_zwap, "field 'tv_zwap'", TextView.class);
        target.tv_zsap = Utils.findRequiredViewAsType(source, R.id.tv_zsap, "field 'tv_zsap'", TextView.class);
        target.tv_hclxr = Utils.findRequiredViewAsType(source, R.id.tv_hclxr, "field 'tv_hclxr'", TextView.class);
        target.tv_clap = Utils.findRequiredViewAsType(source, R.id.tv_clap, "field 'tv_clap'", TextView.class);
        // mRecyclerView, et_content and et_phone are bound only as fields; any adapter or input
        // handling for them is left to the activity.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.mRejectedText = Utils.findRequiredViewAsType(source, R.id.tv_rejected_text, "field 'mRejectedText'", TextView.class);
        // The switch is bound as a field only, with no change listener attached here, so reacting
        // to its state is up to the activity.
        target.switcher_acitivty_new_meeting = Utils.findRequiredViewAsType(source, R.id.switcher_acitivty_new_meeting, "field 'switcher_acitivty_new_meeting'", SwitchCompat.class);

        // From here on, views are looked up only for their click listener and are assigned to no
        // activity field, so the description names the method alone. The reference survives only
        // in this class's view field.
        view = Utils.findRequiredView(source, R.id.rl_meeting_zhu_ban_bu_men, "method 'meetingZbbm'");
        view2131297245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingZbbm();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_huiyi_fuzeren, "method 'meetingHuiYiFuZeRen'");
        view2131297233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingHuiYiFuZeRen();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_lianxiren, "method 'meetingLxr'");
        view2131297237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingLxr();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_xzhys, "method 'meetingXzhys'");
        view2131297243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingXzhys();
            }
        });

        // The handler called here is meetingHyjyy, whose name does not follow the hytzqc id, so
        // searching by id will not find it; the description string records the pairing.
        view = Utils.findRequiredView(source, R.id.rl_meeting_hytzqc, "method 'meetingHyjyy'");
        view2131297235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingHyjyy();
            }
        });

        // Likewise, the ldjhqc row calls meetingCyr.
        view = Utils.findRequiredView(source, R.id.rl_meeting_ldjhqc, "method 'meetingCyr'");
        view2131297236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingCyr();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_zccqc, "method 'meetingZccqc'");
        view2131297244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingZccqc();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_hxcqc, "method 'meetingHxcqc'");
        view2131297234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingHxcqc();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_qtclqc, "method 'meetingQtclqc'");
        view2131297241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingQtclqc();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_zwap, "method 'meetingZwap'");
        view2131297247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingZwap();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_zsap, "method 'meetingZsap'");
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingZsap();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_hclxr, "method 'meetingHclxr'");
        view2131297232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingHclxr();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_meeting_clap, "method 'meetingChelianganpai'");
        view2131297227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meetingChelianganpai();
            }
        });

        // tv_tjryfg is bound for its click only; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.tv_tjryfg, "method 'tjryfg'");
        view2131298080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tjryfg();
            }
        });

        // The three bottom-bar actions, cancel, submit and saveTemplete, each get their own
        // debounced listener, so a rapid double tap on submit invokes the handler once.
        view = Utils.findRequiredView(source, R.id.tv_bottom_cancel, "method 'cancel'");
        view2131297599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_bottom_submit, "method 'submit'");
        view2131297609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_bottom_save_templete, "method 'saveTemplete'");
        view2131297608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveTemplete();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        NewMeetingActivity target = this.target;
        // A second call finds target already null and throws here. Without this check, the first
        // setOnClickListener below would be called on a field that is by then null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.et_title = null;
        target.et_address = null;
        target.et_meeting_category = null;
        target.tv_zhu_ban_bu_men = null;
        target.tv_huiyi_fuzeren = null;
        target.tv_lian_xi_ren = null;
        target.tv_lian_xi_ren_phone = null;
        target.tv_xzhys = null;
        target.tv_start_date = null;
        target.tv_end_date = null;
        target.tv_hytzqc = null;
        target.tv_ldjhqc = null;
        target.tv_zccqc = null;
        target.tv_hxcqc = null;
        target.tv_qtclqc = null;
        target.tv_zwap = null;
        target.tv_zsap = null;
        target.tv_hclxr = null;
        target.tv_clap = null;
        target.mRecyclerView = null;
        target.et_content = null;
        target.et_phone = null;
        target.mRejectedText = null;
        target.switcher_acitivty_new_meeting = null;

        // Each anonymous listener holds the activity, so leaving listeners on views that outlive
        // it would keep the activity reachable. Each field is read before it is nulled, so these
        // lines can run only once, which the check above ensures.
        view2131298047.setOnClickListener(null);
        view2131298047 = null;
        view2131297734.setOnClickListener(null);
        view2131297734 = null;
        view2131297245.setOnClickListener(null);
        view2131297245 = null;
        view2131297233.setOnClickListener(null);
        view2131297233 = null;
        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131297243.setOnClickListener(null);
        view2131297243 = null;
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
        view2131297236.setOnClickListener(null);
        view2131297236 = null;
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131297234.setOnClickListener(null);
        view2131297234 = null;
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131297247.setOnClickListener(null);
        view2131297247 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131297232.setOnClickListener(null);
        view2131297232 = null;
        view2131297227.setOnClickListener(null);
        view2131297227 = null;
        view2131298080.setOnClickListener(null);
        view2131298080 = null;
        view2131297599.setOnClickListener(null);
        view2131297599 = null;
        view2131297609.setOnClickListener(null);
        view2131297609 = null;
        view2131297608.setOnClickListener(null);
        view2131297608 = null;
    }
}
