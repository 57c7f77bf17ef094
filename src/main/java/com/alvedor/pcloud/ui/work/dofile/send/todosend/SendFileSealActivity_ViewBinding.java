/*
 * Connects SendFileSealActivity to its views. The constructor resolves the title bar, flowchart
 * link, save button and submit button under a root view and assigns them to the activity. It hooks
 * each clickable view to the activity's shared onClick. It also keeps its own handles on those
 * three views, so unbind can remove their listeners after clearing the activity's fields. Nulling
 * the target marks release.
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

public class SendFileSealActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. After that it is null, and a further unbind call is refused.
   */
  private SendFileSealActivity target;

  /**
   * These handles outlive the activity's field references during unbind, so its listener removal
   * step still has views to work on.
   */
  private View llLookFlowchartView;
  private View btnSaveView;
  private View btnSubmitView;

  @UiThread
  public SendFileSealActivity_ViewBinding(SendFileSealActivity target) {
    // The window's decor view is the search root, so this needs the content view already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFileSealActivity_ViewBinding(final SendFileSealActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException that names mTitleBar if the id is missing or the view has
    // another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_look_flowchart, "field 'mLlLookFlowchart' and method 'onClick'");
    target.mLlLookFlowchart = Utils.castView(view, R.id.ll_look_flowchart, "field 'mLlLookFlowchart'", LinearLayout.class);
    llLookFlowchartView = view;
    // Wraps the call in a debouncing listener so rapid repeat taps are dropped. The tapped view is
    // passed through for id dispatch.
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
    SendFileSealActivity target = this.target;
    // The first call leaves target null, so this check turns any repeat call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlLookFlowchart = null;
    target.mBtnSave = null;
    target.mBtnSubmit = null;

    // Detaching the listeners lets go of the closures that capture the activity, so the views no
    // longer keep it alive.
    llLookFlowchartView.setOnClickListener(null);
    llLookFlowchartView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
