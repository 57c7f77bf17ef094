/*
 * Wires the views of the seat-arrangement activity. It assigns the title bar, the seat table, the
 * two TagFlowLayout fields and the sort label. It attaches debounced click listeners that call
 * onClickSort, onClickClearSelected, onClickFilter and sureSave on the activity. Each clickable
 * view is kept in its own field so unbind can detach its listener. unbind nulls the activity's
 * fields, removes the four listeners, drops the view references, and may run only once.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SeatTable;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MeetingManageSeatNowUseActivity_ViewBinding implements Unbinder {
    private MeetingManageSeatNowUseActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view instance.
     */
    private View view2131298045;
    private View view2131297662;
    private View view2131297749;
    private View view2131298062;

    @UiThread
    public MeetingManageSeatNowUseActivity_ViewBinding(MeetingManageSeatNowUseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can call back into it.
     */
    @UiThread
    public MeetingManageSeatNowUseActivity_ViewBinding(final MeetingManageSeatNowUseActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.seatTableView = Utils.findRequiredViewAsType(source, R.id.st_seat_manage, "field 'seatTableView'", SeatTable.class);
        target.tfl_yuanpai_renyuan = Utils.findRequiredViewAsType(source, R.id.tfl_yuanpai_renyuan, "field 'tfl_yuanpai_renyuan'", TagFlowLayout.class);
        target.tfl_weianpai_renyuan = Utils.findRequiredViewAsType(source, R.id.tfl_weianpai_renyuan, "field 'tfl_weianpai_renyuan'", TagFlowLayout.class);
        // The sort label is both a bound field and a click target, so it is found once, cast for
        // the field, and reused for its listener.
        View view = Utils.findRequiredView(source, R.id.tv_sort_type, "field 'tv_sort_type' and method 'onClickSort'");
        target.tv_sort_type = Utils.castView(view, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
        view2131298045 = view;
        // The debouncing listener keeps a burst of taps from running the handler more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSort();
            }
        });
        // This view is not stored on the activity; it only receives a listener.
        view = Utils.findRequiredView(source, R.id.tv_clear_selected, "method 'onClickClearSelected'");
        view2131297662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClickFilter'");
        view2131297749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_save, "method 'sureSave'");
        view2131298062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sureSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingManageSeatNowUseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.seatTableView = null;
        target.tfl_yuanpai_renyuan = null;
        target.tfl_weianpai_renyuan = null;
        target.tv_sort_type = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through the anonymous listeners.
        view2131298045.setOnClickListener(null);
        view2131298045 = null;
        view2131297662.setOnClickListener(null);
        view2131297662 = null;
        view2131297749.setOnClickListener(null);
        view2131297749 = null;
        view2131298062.setOnClickListener(null);
        view2131298062 = null;
    }
}
