/*
 * Binds ReceiveFileInternalActivity to its views with ButterKnife. The constructor resolves six
 * required ids into the activity's fields. It attaches debounced listeners only to the first two
 * bottom buttons and to tv_look_process, keeping those three views so unbind can detach them.
 * unbind nulls every activity field and listener reference, and throws if it is called a second
 * time.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitdo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ReceiveFileInternalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a repeat call.
   */
  private ReceiveFileInternalActivity target;

  /**
   * These View fields track only the views that carry listeners; tv_bottom_right_3 and the content
   * views have none, so they need no entry here.
   */
  private View view7f090544;

  private View view7f090545;

  private View view7f090658;

  @UiThread
  public ReceiveFileInternalActivity_ViewBinding(ReceiveFileInternalActivity target) {
    // Searches from the decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveFileInternalActivity_ViewBinding(final ReceiveFileInternalActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The untyped view serves both the cast into the field and the listener below. A missing id or
    // a wrong type throws, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right_1, "field 'tv_bottom_right_1' and method 'tv_bottom_right_1'");
    target.tv_bottom_right_1 = Utils.castView(view, R.id.tv_bottom_right_1, "field 'tv_bottom_right_1'", TextView.class);
    view7f090544 = view;
    // The debounced listener ignores rapid repeated taps, so finish is triggered once per burst.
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
    // Bound without a listener, so tap handling for this button is left to the view itself;
    // setupViews hides it anyway.
    target.tv_bottom_right_3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right_3, "field 'tv_bottom_right_3'", TextView.class);
    target.et_internal_content = Utils.findRequiredViewAsType(source, R.id.et_internal_content, "field 'et_internal_content'", EditText.class);
    target.tv_internal_content = Utils.findRequiredViewAsType(source, R.id.tv_internal_content, "field 'tv_internal_content'", TextView.class);
    // tv_look_process is looked up for its listener only; the activity keeps no field for it.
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
    ReceiveFileInternalActivity target = this.target;
    // Failing on a null target stops a second unbind from reaching the already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to views that outlive the binding.
    target.mTitleBar = null;
    target.tv_bottom_right_1 = null;
    target.tv_bottom_right_2 = null;
    target.tv_bottom_right_3 = null;
    target.et_internal_content = null;
    target.tv_internal_content = null;

    // Detaching listeners releases the anonymous listeners, which hold the activity as target.
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f090545.setOnClickListener(null);
    view7f090545 = null;
    view7f090658.setOnClickListener(null);
    view7f090658 = null;
  }
}
