/*
 * Attaches NewsThreeImagesViewHolder's title, source and date TextViews and its iv_1 ImageView by
 * looking each id up in the row view, then nulls them in unbind. Each lookup fails when the id is
 * absent or the view has another type, and the error names the field. The target reference is
 * dropped on the first unbind, so a second call throws IllegalStateException.
 */
package com.alvedor.pcloud.ui.news.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class NewsThreeImagesViewHolder_ViewBinding implements Unbinder {
  private NewsThreeImagesViewHolder target;

  @UiThread
  public NewsThreeImagesViewHolder_ViewBinding(NewsThreeImagesViewHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mUserTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    // The image uses the same required lookup, so a row layout without iv_1 cannot be bound.
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsThreeImagesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mUserTv = null;
    target.mDateTv = null;
    target.mIv1 = null;
  }
}
