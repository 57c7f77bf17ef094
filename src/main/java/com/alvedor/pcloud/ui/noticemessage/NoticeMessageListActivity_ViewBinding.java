/*
 * Looks up NoticeMessageListActivity's title bar, refresh layout and recycler view by id and
 * stores them in its fields, and unbind nulls them again. The one-argument constructor searches
 * the window's decor view, so the content view must already be set. Each lookup fails if the id is
 * missing or the view's type differs, and the error names the field.
 */
package com.alvedor.pcloud.ui.noticemessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeMessageListActivity_ViewBinding implements Unbinder {
  private NoticeMessageListActivity target;

  @UiThread
  public NoticeMessageListActivity_ViewBinding(NoticeMessageListActivity target) {
    // Uses the whole window hierarchy as the search root, so ids inside the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeMessageListActivity_ViewBinding(NoticeMessageListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMessageListActivity target = this.target;
    // The target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
