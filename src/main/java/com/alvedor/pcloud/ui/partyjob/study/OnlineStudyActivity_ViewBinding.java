/*
 * Binds OnlineStudyActivity's title bar, refresh layout and recycler view with ButterKnife. The
 * constructor looks up each id in the given source view and stores the view in the activity's
 * field, and unbind sets those fields back to null.
 */
package com.alvedor.pcloud.ui.partyjob.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineStudyActivity_ViewBinding implements Unbinder {
  private OnlineStudyActivity target;

  @UiThread
  public OnlineStudyActivity_ViewBinding(OnlineStudyActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineStudyActivity_ViewBinding(OnlineStudyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.srlStudyCategories = Utils.findRequiredViewAsType(source, R.id.srlStudyCategories, "field 'srlStudyCategories'", SmartRefreshLayout.class);
    target.rvStudyCategories = Utils.findRequiredViewAsType(source, R.id.rvStudyCategories, "field 'rvStudyCategories'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineStudyActivity target = this.target;
    // unbind works only once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.srlStudyCategories = null;
    target.rvStudyCategories = null;
  }
}
