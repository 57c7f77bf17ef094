/*
 * Connects DoFileReceiveFragment to its inflated layout. The constructor stores four count
 * TextViews into the fragment's fields. It then finds four rows and gives each a
 * DebouncingOnClickListener that forwards the tap to one fragment handler. References to those
 * rows are kept in fields so unbind can later detach the listeners. unbind nulls the fragment
 * reference first, so a second call throws. It then nulls the TextView fields and removes each
 * row's listener, leaving no view holding the fragment.
 */
package com.alvedor.pcloud.ui.work.dofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class DoFileReceiveFragment_ViewBinding implements Unbinder {
  private DoFileReceiveFragment target;

  /**
   * These four fields hold the clickable rows so unbind can remove their listeners.
   */
  private View view2131297252;

  private View view2131297213;

  private View view2131297215;

  private View view2131297224;

  @UiThread
  public DoFileReceiveFragment_ViewBinding(final DoFileReceiveFragment target, View source) {
    this.target = target;

    // One local is reused for each row lookup before it is copied into its field.
    View view;
    target.tv_swdj_num = Utils.findRequiredViewAsType(source, R.id.tv_swdj_num, "field 'tv_swdj_num'", TextView.class);
    target.tv_dbsw_num = Utils.findRequiredViewAsType(source, R.id.tv_dbsw_num, "field 'tv_dbsw_num'", TextView.class);
    target.tv_dysw_num = Utils.findRequiredViewAsType(source, R.id.tv_dysw_num, "field 'tv_dysw_num'", TextView.class);
    target.tv_jbsw_num = Utils.findRequiredViewAsType(source, R.id.tv_jbsw_num, "field 'tv_jbsw_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_swdj, "method 'swdj'");
    view2131297252 = view;
    // The debouncing listener ignores a further click until a task posted to the main thread
    // re-enables clicks. This stops a quick double tap from calling the handler twice. The target
    // parameter is final so the listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swdj();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dbsw, "method 'dbsw'");
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbsw();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dysw, "method 'dysw'");
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dysw();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jbsw, "method 'jbsw'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jbsw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoFileReceiveFragment target = this.target;
    // The target is cleared on the first call, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_swdj_num = null;
    target.tv_dbsw_num = null;
    target.tv_dysw_num = null;
    target.tv_jbsw_num = null;

    // Clearing the listeners drops the only path from these rows back to the fragment.
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
  }
}
