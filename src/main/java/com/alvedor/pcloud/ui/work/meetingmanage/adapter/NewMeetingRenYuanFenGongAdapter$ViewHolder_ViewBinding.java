/*
 * Connects a NewMeetingRenYuanFenGongAdapter.ViewHolder to its item layout by resolving tv_title
 * and tv_people_name into the holder's two TextView fields; unbind releases them again.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class NewMeetingRenYuanFenGongAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewMeetingRenYuanFenGongAdapter.ViewHolder target;

  @UiThread
  public NewMeetingRenYuanFenGongAdapter$ViewHolder_ViewBinding(NewMeetingRenYuanFenGongAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this throw with the quoted field name
    // in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_people_name = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tv_people_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMeetingRenYuanFenGongAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tv_people_name = null;
  }
}
