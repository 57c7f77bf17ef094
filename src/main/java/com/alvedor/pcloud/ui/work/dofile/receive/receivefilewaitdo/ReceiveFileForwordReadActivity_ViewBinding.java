/*
 * Connects ReceiveFileForwordReadActivity to its views with ButterKnife. The constructor looks up
 * each required id under the source view, assigns it to the activity's fields, and attaches
 * debounced click listeners that call the activity's handler methods. Four View fields keep the
 * clicked views, so unbind can detach their listeners and drop every reference. After unbind the
 * binding cannot be used again. It must be built after the activity's layout is in place, because
 * every lookup is required and throws when its id is absent.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitdo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ReceiveFileForwordReadActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here is how a second unbind is detected.
   */
  private ReceiveFileForwordReadActivity target;

  /**
   * These four fields exist only so unbind can remove the listeners from the views that received
   * them.
   */
  private View view7f090544;

  private View view7f090545;

  private View view7f090546;

  private View view7f090658;

  @UiThread
  public ReceiveFileForwordReadActivity_ViewBinding(ReceiveFileForwordReadActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveFileForwordReadActivity_ViewBinding(final ReceiveFileForwordReadActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // Throws with this description if the id is missing. The untyped view is kept so the same
    // object serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right_1, "field 'tv_bottom_right_1' and method 'tv_bottom_right_1'");
    target.tv_bottom_right_1 = Utils.castView(view, R.id.tv_bottom_right_1, "field 'tv_bottom_right_1'", TextView.class);
    view7f090544 = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap calls
    // tv_bottom_right_1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_bottom_right_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right_2, "field 'tv_bottom_right_2' and method 'tv_bottom_right_2'");
    target.tv_bottom_right_2 = Utils.castView(view, R.id.tv_bottom_right_2, "field 'tv_bottom_right_2'", TextView.class);
    view7f090545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_bottom_right_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right_3, "field 'tv_bottom_right_3' and method 'tv_bottom_right_3'");
    target.tv_bottom_right_3 = Utils.castView(view, R.id.tv_bottom_right_3, "field 'tv_bottom_right_3'", TextView.class);
    view7f090546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_bottom_right_3();
      }
    });
    // Only the listener is wired for this id, because the activity has no field for it; the view
    // is still kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_look_process, "method 'lookProcess'");
    view7f090658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookProcess();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveFileForwordReadActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tv_bottom_right_1 = null;
    target.tv_bottom_right_2 = null;
    target.tv_bottom_right_3 = null;

    // Removing the listeners stops the views holding anonymous listeners that capture the
    // activity.
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f090545.setOnClickListener(null);
    view7f090545 = null;
    view7f090546.setOnClickListener(null);
    view7f090546 = null;
    view7f090658.setOnClickListener(null);
    view7f090658 = null;
  }
}
