/*
 * Binds the name, reply date and content text views of one DothingNeedReplyListAdapter row into
 * its ViewHolder, using the row view passed in. unbind nulls them once, and calling it again
 * throws because target is already null.
 */
package com.alvedor.pcloud.ui.work.dothing.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class DothingNeedReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DothingNeedReplyListAdapter.ViewHolder target;

  @UiThread
  public DothingNeedReplyListAdapter$ViewHolder_ViewBinding(DothingNeedReplyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or if the view found there is not a
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mTvReplyDate = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'mTvReplyDate'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DothingNeedReplyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.mTvReplyDate = null;
    target.tv_content = null;
  }
}
