/*
 * Binds ProcessDetailActivity's title bar, refresh layout and recycler view with ButterKnife. Each
 * found view is copied into the activity's field, and unbind sets those fields back to null.
 */
package com.alvedor.pcloud.ui.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProcessDetailActivity_ViewBinding implements Unbinder {
  private ProcessDetailActivity target;

  @UiThread
  public ProcessDetailActivity_ViewBinding(ProcessDetailActivity target) {
    // Looks up views under the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessDetailActivity_ViewBinding(ProcessDetailActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or has the wrong type, putting the quoted field name in the
    // message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessDetailActivity target = this.target;
    // A second unbind call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
