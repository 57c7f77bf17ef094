package com.alvedor.pcloud.ui.partyjob.jiguandangwei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the two views annotated in CommitteeFragment from the inflated layout; both are
 * required, so a missing id fails at bind time.
 */
public class CommitteeFragment_ViewBinding implements Unbinder {

    private CommitteeFragment target;

    @UiThread
    public CommitteeFragment_ViewBinding(CommitteeFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitteeFragment fragment = target;
        if (fragment == null) {
            // unbind may run only once; a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // The fields are cleared so the fragment holds no views after its view is gone.
        fragment.mRecyclerView = null;
        fragment.mRefreshLayout = null;
    }
}
