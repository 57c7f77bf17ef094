/*
 * Binds MyViewHolder's five view fields from the row view and routes clicks on btn_reply to its
 * reply method. The click listener is a DebouncingOnClickListener, which ignores further clicks
 * for a short moment after one is handled. unbind nulls the fields, removes the listener and
 * releases the button reference. It may run only once, since a second call finds target null and
 * throws.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class DoThingFragment$MyViewHolder_ViewBinding implements Unbinder {
  private DoThingFragment.MyViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View btnReplyView;

  @UiThread
  public DoThingFragment$MyViewHolder_ViewBinding(final DoThingFragment.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    target.mDepartmentTv = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartmentTv'", TextView.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mUserTv'", TextView.class);
    target.mReplyHasContentLl = Utils.findRequiredViewAsType(source, R.id.ll_reply_has_content, "field 'mReplyHasContentLl'", LinearLayout.class);
    // The message names the method, so a missing button is reported as a failure of the reply
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_reply, "method 'reply'");
    btnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoThingFragment.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDateTv = null;
    target.mDepartmentTv = null;
    target.mUserTv = null;
    target.mReplyHasContentLl = null;

    // Detaching the listener stops a later click from calling reply on a holder whose fields have
    // been cleared.
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
  }
}
