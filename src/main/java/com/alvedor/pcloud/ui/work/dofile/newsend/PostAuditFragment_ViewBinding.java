/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout under the given root view, stores
 * them in its fields, and clears both on unbind. A missing or wrongly typed view throws during
 * binding, and a second unbind throws because the first one nulls target.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostAuditFragment_ViewBinding implements Unbinder {
  private PostAuditFragment target;

  @UiThread
  public PostAuditFragment_ViewBinding(PostAuditFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After nulling, the fragment no longer holds the views, while onResume's null check on
    // mRefreshLayout then skips fetching.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
