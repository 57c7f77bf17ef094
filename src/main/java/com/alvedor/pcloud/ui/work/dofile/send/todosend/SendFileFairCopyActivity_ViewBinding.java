/*
 * Attaches SendFileFairCopyActivity's views. The constructor finds the title bar, flowchart link,
 * save button and submit button under a root view and writes them into the activity. It points
 * each clickable one at the activity's onClick. It also keeps private references to the three
 * clickable views so unbind can detach their listeners. A null target after unbind marks the
 * bindings as released.
 */
package com.alvedor.pcloud.ui.work.dofile.send.todosend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class SendFileFairCopyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind tests it to reject a repeat call.
   */
  private SendFileFairCopyActivity target;

  /**
   * Separate copies of the clickable views. They let unbind reach the views even after the
   * activity's own fields are set to null.
   */
  private View llLookFlowchartView;
  private View btnSaveView;
  private View btnSubmitView;

  @UiThread
  public SendFileFairCopyActivity_ViewBinding(SendFileFairCopyActivity target) {
    // Uses the decor view as the lookup root, which only works once the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFileFairCopyActivity_ViewBinding(final SendFileFairCopyActivity target, View source) {
    this.target = target;

    View view;
    // Stops with an IllegalStateException if title_bar is absent from the layout or is not a
    // TitleBar instance.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The lookup and the cast are separate steps because the untyped view is also needed for the
    // listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.ll_look_flowchart, "field 'mLlLookFlowchart' and method 'onClick'");
    target.mLlLookFlowchart = Utils.castView(view, R.id.ll_look_flowchart, "field 'mLlLookFlowchart'", LinearLayout.class);
    llLookFlowchartView = view;
    // The debouncing listener filters out rapid repeat taps before calling onClick with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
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
    SendFileFairCopyActivity target = this.target;
    // Guards against double release: once target is null, any further call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlLookFlowchart = null;
    target.mBtnSave = null;
    target.mBtnSubmit = null;

    // Clearing listeners removes the closures over target, so the activity is no longer reachable
    // from these views.
    llLookFlowchartView.setOnClickListener(null);
    llLookFlowchartView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
