/*
 * Binds the title bar, refresh layout and recycler view of FundingApplyAndAuditListActivity to its
 * @BindView fields. Construction fails if any id is missing from the layout, and unbind sets the
 * fields back to null.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FundingApplyAndAuditListActivity_ViewBinding implements Unbinder {
  private FundingApplyAndAuditListActivity target;

  @UiThread
  public FundingApplyAndAuditListActivity_ViewBinding(FundingApplyAndAuditListActivity target) {
    // Looks up ids under the decor view, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundingApplyAndAuditListActivity_ViewBinding(FundingApplyAndAuditListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundingApplyAndAuditListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
