/*
 * Looks up the title, date and user TextViews of a MainNoticeAdapter.ViewHolder by id and assigns
 * them to its fields. unbind then clears them so the holder no longer refers to those views.
 */
package com.alvedor.pcloud.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class MainNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainNoticeAdapter.ViewHolder target;

  @UiThread
  public MainNoticeAdapter$ViewHolder_ViewBinding(MainNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws immediately if a view is missing or is not a TextView, naming the field in the
    // message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mUserTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNoticeAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second call to unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDateTv = null;
    target.mUserTv = null;
  }
}
