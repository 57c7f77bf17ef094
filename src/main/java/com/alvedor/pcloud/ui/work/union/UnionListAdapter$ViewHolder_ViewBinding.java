/*
 * Connects the four text views of a UnionListAdapter row holder to the views found in that row,
 * and clears them again on unbind.
 */
package com.alvedor.pcloud.ui.work.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class UnionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnionListAdapter.ViewHolder target;

  @UiThread
  public UnionListAdapter$ViewHolder_ViewBinding(UnionListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView;
    // the quoted description names the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionListAdapter.ViewHolder target = this.target;
    // unbind works once; a second call throws because target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvUser = null;
    target.mTvDate = null;
    target.mTvAddress = null;
  }
}
