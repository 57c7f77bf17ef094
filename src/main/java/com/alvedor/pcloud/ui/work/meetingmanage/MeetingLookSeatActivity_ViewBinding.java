/*
 * Finds the title bar, seat table and seat details label in the activity's view tree, assigns them
 * to the activity's fields, and clears them again on unbind. findRequiredViewAsType fails if an id
 * is missing or a view has another type, so the layout must contain all three.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.SeatTable;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingLookSeatActivity_ViewBinding implements Unbinder {
    private MeetingLookSeatActivity target;

    @UiThread
    public MeetingLookSeatActivity_ViewBinding(MeetingLookSeatActivity target) {
        // The window's decor view is used as the root of the search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingLookSeatActivity_ViewBinding(MeetingLookSeatActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.seatTableView = Utils.findRequiredViewAsType(source, R.id.st_seat_manage, "field 'seatTableView'", SeatTable.class);
        target.tv_mine_seat_details=Utils.findRequiredViewAsType(source, R.id.tv_mine_seat_details, "field 'tv_mine_seat_details'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingLookSeatActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.seatTableView = null;
        target.tv_mine_seat_details = null;
    }
}
