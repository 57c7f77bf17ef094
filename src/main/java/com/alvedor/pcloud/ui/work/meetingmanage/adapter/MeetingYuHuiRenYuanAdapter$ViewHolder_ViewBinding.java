/*
 * Connects a MeetingYuHuiRenYuanAdapter.ViewHolder to its item layout: the constructor resolves
 * eight TextViews by id into the holder's fields, and unbind sets them all back to null. The
 * holder's bind writes seven of them and the adapter hooks up tv_delete, so both depend on this
 * constructor having run first.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class MeetingYuHuiRenYuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingYuHuiRenYuanAdapter.ViewHolder target;

  @UiThread
  public MeetingYuHuiRenYuanAdapter$ViewHolder_ViewBinding(MeetingYuHuiRenYuanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in source as a TextView. The first one that does not stops the
    // constructor with an exception naming its field, and the fields after it stay unset.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_minzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tv_minzu'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingYuHuiRenYuanAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind again throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views once the binding is
    // released.
    target.tv_name = null;
    target.tv_gender = null;
    target.tv_minzu = null;
    target.tv_phone = null;
    target.tv_company = null;
    target.tv_job = null;
    target.tv_level = null;
    target.tv_delete = null;
  }
}
