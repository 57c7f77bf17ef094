/*
 * Binds the list and refresh layout of DoThingNeedReplyFragment to its fields, and routes taps on
 * the button to the fragment's onClick, passing the tapped view. The button has no field on the
 * fragment, so this binding keeps the button itself, letting unbind detach its listener.
 */
package com.alvedor.pcloud.ui.work.dothing.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoThingNeedReplyFragment_ViewBinding implements Unbinder {
  private DoThingNeedReplyFragment target;

  private View btnPressView;

  @UiThread
  public DoThingNeedReplyFragment_ViewBinding(final DoThingNeedReplyFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_press, "method 'onClick'");
    btnPressView = view;
    // The listener is debounced, so a quick repeat tap is dropped until the first click has been
    // re-enabled.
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
    DoThingNeedReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Detaching the listener removes the button's reference to the fragment, which the anonymous
    // class captured.
    btnPressView.setOnClickListener(null);
    btnPressView = null;
  }
}
