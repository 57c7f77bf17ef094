/*
 * Connects a MeetingSelectTemplateAdapter.ViewHolder to its item layout by resolving tv_title and
 * iv_title into the holder's two fields, which unbind later sets back to null.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class MeetingSelectTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingSelectTemplateAdapter.ViewHolder target;

  @UiThread
  public MeetingSelectTemplateAdapter$ViewHolder_ViewBinding(MeetingSelectTemplateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name in the message if either id is missing from source or
    // resolves to a view of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSelectTemplateAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeat call to unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.iv_title = null;
  }
}
