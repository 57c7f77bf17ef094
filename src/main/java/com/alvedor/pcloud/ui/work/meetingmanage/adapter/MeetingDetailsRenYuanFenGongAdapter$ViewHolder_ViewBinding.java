/*
 * Connects a MeetingDetailsRenYuanFenGongAdapter.ViewHolder to its item layout. The constructor
 * looks up three views by id and stores them in the holder's fields, and unbind later sets them
 * back to null. The holder's bind reads these fields, so this constructor must run before bind.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.ViewBanLiQingKuang;

public class MeetingDetailsRenYuanFenGongAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingDetailsRenYuanFenGongAdapter.ViewHolder target;

  @UiThread
  public MeetingDetailsRenYuanFenGongAdapter$ViewHolder_ViewBinding(MeetingDetailsRenYuanFenGongAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_people_name = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tv_people_name'", TextView.class);
    target.banli_qingkuang = Utils.findRequiredViewAsType(source, R.id.banli_qingkuang, "field 'banli_qingkuang'", ViewBanLiQingKuang.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingDetailsRenYuanFenGongAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tv_people_name = null;
    target.banli_qingkuang = null;
  }
}
