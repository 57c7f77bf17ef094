/*
 * Connects the template dialog to its layout with ButterKnife. The constructor binds recycler_view
 * into mRecyclerView and sends clicks on fl_close, debounced, to the fragment's onClick. unbind
 * clears that field, removes the listener and drops the fragment reference, and a second unbind
 * throws IllegalStateException.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class MeetingSelectTemplateDialogFragment_ViewBinding implements Unbinder {
  private MeetingSelectTemplateDialogFragment target;

  /**
   * Keeps the close view so unbind can detach its listener.
   */
  private View view7f090194;

  @UiThread
  public MeetingSelectTemplateDialogFragment_ViewBinding(
      final MeetingSelectTemplateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference before clearing it, so the field can still be nulled below.
    MeetingSelectTemplateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f090194.setOnClickListener(null);
    view7f090194 = null;
  }
}
