/*
 * Looks up the five views of one institute row in the given root view and stores them in the
 * holder's fields. On unbind it clears those fields and drops its reference to the holder, so a
 * later unbind call is rejected.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class InstituteFragment$MyViewHolder_ViewBinding implements Unbinder {
  private InstituteFragment.MyViewHolder target;

  @UiThread
  public InstituteFragment$MyViewHolder_ViewBinding(InstituteFragment.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils reports the quoted field name if the id is missing from the
    // row layout or the view found is not of the given class.
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelect'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.tv_responsibility_person, "field 'mPerson'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mPhone'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteFragment.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated unbind stops at the null check
    // above.
    this.target = null;

    target.mSelect = null;
    target.mTitle = null;
    target.mPerson = null;
    target.mPhone = null;
    target.mTime = null;
  }
}
