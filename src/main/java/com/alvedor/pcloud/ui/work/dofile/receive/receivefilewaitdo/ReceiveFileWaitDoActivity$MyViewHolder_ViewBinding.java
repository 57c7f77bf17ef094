/*
 * Generated binding for the list row holder. The constructor looks up each of the five row views
 * by id inside the given row view and assigns them to the holder's fields, failing if an id is
 * missing or the view has the wrong type. unbind clears those fields and releases the holder, and
 * it may run only once per binding.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitdo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class ReceiveFileWaitDoActivity$MyViewHolder_ViewBinding implements Unbinder {
  private ReceiveFileWaitDoActivity.MyViewHolder target;

  /**
   * Must run on the UI thread; source is the inflated row, so ids are looked up only inside that
   * row.
   */
  @UiThread
  public ReceiveFileWaitDoActivity$MyViewHolder_ViewBinding(ReceiveFileWaitDoActivity.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveFileWaitDoActivity.MyViewHolder target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.cb_item = null;
    target.tv_status = null;
    target.tv_content = null;
    target.tv_date = null;
  }
}
