/*
 * Connects the six views of a UnionManageListAdapter row holder to the views in that row, and
 * nulls them again on unbind.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class UnionManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnionManageListAdapter.ViewHolder target;

  @UiThread
  public UnionManageListAdapter$ViewHolder_ViewBinding(UnionManageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type;
    // the quoted description names the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLeaderUser = Utils.findRequiredViewAsType(source, R.id.tv_leader_user, "field 'mTvLeaderUser'", TextView.class);
    target.mTvCompereUser = Utils.findRequiredViewAsType(source, R.id.tv_compere_user, "field 'mTvCompereUser'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The reply button and the reply container are typed as Button and LinearLayout, so the row
    // layout must use those view types for these ids, or the lookup throws.
    target.mBtnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'mBtnReply'", Button.class);
    target.mLlReplyHasContent = Utils.findRequiredViewAsType(source, R.id.ll_reply_has_content, "field 'mLlReplyHasContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionManageListAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvLeaderUser = null;
    target.mTvCompereUser = null;
    target.mTvDate = null;
    target.mBtnReply = null;
    target.mLlReplyHasContent = null;
  }
}
