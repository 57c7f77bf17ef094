/*
 * Connects the dialog fragment's layout to its fields and click handler. The constructor looks up
 * the name TextView and the five clickable views in the given root and routes every click to the
 * fragment's onClick. unbind undoes all of it, and it may run only once per instance, because a
 * second call throws.
 */
package com.alvedor.pcloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class AttendanceManagentDialogFragment_ViewBinding implements Unbinder {
  private AttendanceManagentDialogFragment target;

  /**
   * The five View fields keep each clickable view so unbind can remove its listener later.
   */
  private View view2131296378;

  private View view2131296377;

  private View view2131296362;

  private View view2131296388;

  private View view2131296688;

  @UiThread
  public AttendanceManagentDialogFragment_ViewBinding(
      final AttendanceManagentDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the layout lacks the id or the view
    // has the wrong type, with the quoted field or method name in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_queqin, "method 'onClick'");
    view2131296378 = view;
    // The debouncing listener drops a further click that arrives before the main thread has run
    // the re-enable posted after the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qingjia, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chidao, "method 'onClick'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zaotui, "method 'onClick'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view2131296688 = view;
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
    AttendanceManagentDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above catch a repeated unbind.
    this.target = null;

    target.tv_name = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener holds
    // through the view.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
  }
}
