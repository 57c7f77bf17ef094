/*
 * Finds each view that UnionReplyActivity declares with @BindView under a root view and stores it
 * in the activity's fields. It also attaches a debouncing click listener to rl_choose_send that
 * forwards to the activity's onClick. unbind reverses this by clearing the fields and the
 * listener, and it throws if called twice. The one-argument constructor uses the window's decor
 * view as the root, so the activity's content view must already be set.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.refactor.multistatelayout.MultiStateLayout;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnionReplyActivity_ViewBinding implements Unbinder {
  private UnionReplyActivity target;

  /**
   * Holds the rl_choose_send view so unbind can still remove its listener after the activity's
   * field has been cleared.
   */
  private View view7f0903b7;

  @UiThread
  public UnionReplyActivity_ViewBinding(UnionReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionReplyActivity_ViewBinding(final UnionReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvChooseSend = Utils.findRequiredViewAsType(source, R.id.tv_choose_send, "field 'mTvChooseSend'", TextView.class);
    // This view is found once and cast separately because it feeds both a field and a click
    // method.
    view = Utils.findRequiredView(source, R.id.rl_choose_send, "field 'mRlChooseSend' and method 'onClick'");
    target.mRlChooseSend = Utils.castView(view, R.id.rl_choose_send, "field 'mRlChooseSend'", RelativeLayout.class);
    view7f0903b7 = view;
    // DebouncingOnClickListener ignores further clicks that arrive inside its debounce window, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMultiStateLayout = Utils.findRequiredViewAsType(source, R.id.multi_state_layout, "field 'mMultiStateLayout'", MultiStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionReplyActivity target = this.target;
    // The null check makes a second unbind throw rather than quietly clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvChooseSend = null;
    target.mRlChooseSend = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultiStateLayout = null;

    // Removing the listener drops the view's reference back to target through the anonymous
    // listener.
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
  }
}
