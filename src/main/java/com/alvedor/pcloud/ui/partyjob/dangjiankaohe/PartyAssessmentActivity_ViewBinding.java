/*
 * Looks up the PartyAssessmentActivity title bar in a root view and wires the four menu rows to
 * the activity's onClick; unbind releases them. Each lookup is required, so construction fails if
 * any of the five ids is missing from the layout. The row views are held here only so that unbind
 * can clear their listeners.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class PartyAssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind call is detected.
   */
  private PartyAssessmentActivity target;

  private View view2131298289;
  private View view2131298290;
  private View view2131298177;
  private View view2131298327;

  @UiThread
  public PartyAssessmentActivity_ViewBinding(PartyAssessmentActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyAssessmentActivity_ViewBinding(final PartyAssessmentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // Not stored on the activity, which only receives the clicks; all four rows share one onClick
    // and are told apart by id.
    view = Utils.findRequiredView(source, R.id.v_kaohefenshu_layout, "method 'onClick'");
    view2131298289 = view;
    // Debounced, so rapid repeat taps are ignored rather than each opening another copy of the
    // target screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_kaohezongbiao_layout, "method 'onClick'");
    view2131298290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bumenshouquan_layout, "method 'onClick'");
    view2131298177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_pianqu_layout, "method 'onClick'");
    view2131298327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyAssessmentActivity target = this.target;
    // Calling unbind twice fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Each listener is detached before the view is dropped, so no view keeps a path back to the
    // activity.
    view2131298289.setOnClickListener(null);
    view2131298289 = null;
    view2131298290.setOnClickListener(null);
    view2131298290 = null;
    view2131298177.setOnClickListener(null);
    view2131298177 = null;
    view2131298327.setOnClickListener(null);
    view2131298327 = null;
  }
}
