/*
 * Binds NewsNormalViewHolder's three TextView fields to the views with ids tv_title, tv_user and
 * tv_date inside the given row view, and clears them again in unbind. findRequiredViewAsType fails
 * when a view is missing or has another type, and its message names the field.
 */
package com.alvedor.pcloud.ui.news.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class NewsNormalViewHolder_ViewBinding implements Unbinder {
  private NewsNormalViewHolder target;

  @UiThread
  public NewsNormalViewHolder_ViewBinding(NewsNormalViewHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mUserTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind reaches the null
    // check above and throws.
    this.target = null;

    target.mTitleTv = null;
    target.mUserTv = null;
    target.mDateTv = null;
  }
}
