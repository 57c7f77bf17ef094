/*
 * Connects DoFileSendFragment to its inflated layout. The constructor stores five count TextViews
 * into the fragment's fields. It then finds five rows and gives each a DebouncingOnClickListener
 * that calls the matching fragment handler. References to those rows are kept in fields so unbind
 * can reach them again. unbind must come after construction and only once: it nulls the fragment
 * reference, then the TextView fields, then removes and forgets every row listener.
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

public class DoFileSendFragment_ViewBinding implements Unbinder {
  private DoFileSendFragment target;

  /**
   * These five fields hold the clickable rows so unbind can clear their listeners.
   */
  private View view2131297219;

  private View view2131297254;

  private View view2131297212;

  private View view2131297218;

  private View view2131297223;

  @UiThread
  public DoFileSendFragment_ViewBinding(final DoFileSendFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not a TextView, and the quoted
    // name appears in the error.
    target.tv_fwng_num = Utils.findRequiredViewAsType(source, R.id.tv_fwng_num, "field 'tv_fwng_num'", TextView.class);
    target.tv_wgqc_num = Utils.findRequiredViewAsType(source, R.id.tv_wgqc_num, "field 'tv_wgqc_num'", TextView.class);
    target.tv_fwdy_num = Utils.findRequiredViewAsType(source, R.id.tv_fwdy_num, "field 'tv_fwdy_num'", TextView.class);
    target.tv_jbfw_num = Utils.findRequiredViewAsType(source, R.id.tv_jbfw_num, "field 'tv_jbfw_num'", TextView.class);
    target.tv_dbfw_num = Utils.findRequiredViewAsType(source, R.id.tv_dbfw_num, "field 'tv_dbfw_num'", TextView.class);
    // The quoted method name only appears in the error raised when the row is not found.
    view = Utils.findRequiredView(source, R.id.rl_fwng, "method 'fwng'");
    view2131297219 = view;
    // Quick repeat taps are dropped until the main thread re-enables clicks. The captured final
    // target routes the tap to fwng.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fwng();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wgqc, "method 'wgqc'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wgqc();
      }
    });
    // This handler's row is found third here, although its field sits third in declaration order
    // as well. Each field is paired with the row assigned right after its lookup.
    view = Utils.findRequiredView(source, R.id.rl_dbfw, "method 'dbfw'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbfw();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fwdy, "method 'fwdy'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fwdy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jbfw, "method 'jbfw'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jbfw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoFileSendFragment target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fwng_num = null;
    target.tv_wgqc_num = null;
    target.tv_fwdy_num = null;
    target.tv_jbfw_num = null;
    target.tv_dbfw_num = null;

    // Removing the listeners leaves the rows with no reference back to the fragment.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
  }
}
