/*
 * Binds NoticeNeedReplyFragment's list and refresh-layout fields to views under the fragment's
 * root view. It also routes clicks on the btn_press view to the fragment's onClick method. unbind
 * clears the fields and detaches that listener.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeNeedReplyFragment_ViewBinding implements Unbinder {
  private NoticeNeedReplyFragment target;

  private View mBtnPressView;

  /**
   * Only a source-view constructor exists; the caller must pass the inflated root that contains
   * recycler_view, refresh_layout and btn_press.
   */
  @UiThread
  public NoticeNeedReplyFragment_ViewBinding(final NoticeNeedReplyFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // btn_press has no field, only a click handler; the view is kept in mBtnPressView so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_press, "method 'onClick'");
    mBtnPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeNeedReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Detaching the listener drops the reference the view held to the fragment through the
    // callback.
    mBtnPressView.setOnClickListener(null);
    mBtnPressView = null;
  }
}
