/*
 * Fills the list fragment's recycler view, refresh layout and multi-state layout fields from views
 * found by id under the given root. unbind nulls those fields and forgets the target. Each lookup
 * requires the view to exist with the matching type. A second unbind call throws, because the
 * target is already cleared.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.multistatelayout.MultiStateLayout;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeReceiveListFragment_ViewBinding implements Unbinder {
  private NoticeReceiveListFragment target;

  @UiThread
  public NoticeReceiveListFragment_ViewBinding(NoticeReceiveListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMultiStateLayout = Utils.findRequiredViewAsType(source, R.id.multi_state_layout, "field 'mMultiStateLayout'", MultiStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeReceiveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the null check above reject every repeated unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultiStateLayout = null;
  }
}
