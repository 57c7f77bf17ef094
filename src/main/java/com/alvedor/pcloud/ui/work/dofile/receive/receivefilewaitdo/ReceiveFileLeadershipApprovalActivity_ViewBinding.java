/*
 * Binds ReceiveFileLeadershipApprovalActivity to its views with ButterKnife. The constructor
 * resolves six required ids under the source view into the activity's fields. It adds debounced
 * click listeners to the first two bottom buttons and to tv_look_process, keeping those three
 * views for later detachment. unbind clears the activity fields, removes the listeners and drops
 * every reference, after which a further unbind throws.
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

public class ReceiveFileLeadershipApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as already cleared.
   */
  private ReceiveFileLeadershipApprovalActivity target;

  /**
   * The three View fields hold only the views that got listeners, so unbind can remove exactly
   * those.
   */
  private View view7f090544;

  private View view7f090545;

  private View view7f090658;

  @UiThread
  public ReceiveFileLeadershipApprovalActivity_ViewBinding(
      ReceiveFileLeadershipApprovalActivity target) {
    // Uses the decor view as the root, so any id in the activity's window content can be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveFileLeadershipApprovalActivity_ViewBinding(
      final ReceiveFileLeadershipApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // A missing id or a view that is not a TextView throws, and the description names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right_1, "field 'tv_bottom_right_1' and method 'tv_bottom_right_1'");
    target.tv_bottom_right_1 = Utils.castView(view, R.id.tv_bottom_right_1, "field 'tv_bottom_right_1'", TextView.class);
    view7f090544 = view;
    // The debounced listener swallows rapid repeat taps, so a double tap calls finish once.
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
    // These three are bound as fields only, with no listener, so unbind just nulls them on the
    // activity.
    target.tv_bottom_right_3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right_3, "field 'tv_bottom_right_3'", TextView.class);
    target.et_leadership_approval_content = Utils.findRequiredViewAsType(source, R.id.et_leadership_approval_content, "field 'et_leadership_approval_content'", EditText.class);
    target.tv_leadership_approval_content = Utils.findRequiredViewAsType(source, R.id.tv_leadership_approval_content, "field 'tv_leadership_approval_content'", TextView.class);
    // The activity keeps no field for this view; it is looked up only to attach the lookProcess
    // listener.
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
    ReceiveFileLeadershipApprovalActivity target = this.target;
    // Clearing target before anything else makes a repeat call fail here, not later on the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views and activity be collected
    // independently of this binding.
    target.mTitleBar = null;
    target.tv_bottom_right_1 = null;
    target.tv_bottom_right_2 = null;
    target.tv_bottom_right_3 = null;
    target.et_leadership_approval_content = null;
    target.tv_leadership_approval_content = null;

    // The listeners capture the activity as target, so removing them stops the views from holding
    // it.
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f090545.setOnClickListener(null);
    view7f090545 = null;
    view7f090658.setOnClickListener(null);
    view7f090658 = null;
  }
}
