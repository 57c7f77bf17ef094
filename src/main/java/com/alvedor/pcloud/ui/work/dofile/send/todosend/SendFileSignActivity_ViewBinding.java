/*
 * Binds SendFileSignActivity's views. The constructor locates the title bar, flowchart link, save
 * button and submit button within a root view and assigns them to the activity's fields. It routes
 * clicks on the three clickable views to the activity's onClick. It keeps its own references to
 * those views so unbind can unhook the listeners after resetting the activity's fields. A null
 * target signals that the bindings have already been undone.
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

public class SendFileSignActivity_ViewBinding implements Unbinder {
  /**
   * Live between construction and unbind. Its null state is the only record that release has
   * already happened.
   */
  private SendFileSignActivity target;

  /**
   * Kept locally so unbind can still clear listeners after the activity's matching fields have
   * been nulled.
   */
  private View llLookFlowchartView;
  private View btnSaveView;
  private View btnSubmitView;

  @UiThread
  public SendFileSignActivity_ViewBinding(SendFileSignActivity target) {
    // Finds views from the decor view, which requires the activity's content to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFileSignActivity_ViewBinding(final SendFileSignActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming the field if title_bar is absent or is not a
    // TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_look_flowchart, "field 'mLlLookFlowchart' and method 'onClick'");
    target.mLlLookFlowchart = Utils.castView(view, R.id.ll_look_flowchart, "field 'mLlLookFlowchart'", LinearLayout.class);
    llLookFlowchartView = view;
    // The debouncing listener ignores quick repeated clicks and hands the clicked view to onClick.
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
    SendFileSignActivity target = this.target;
    // Rejects a repeat call, since the first unbind already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlLookFlowchart = null;
    target.mBtnSave = null;
    target.mBtnSubmit = null;

    // Removing listeners frees the closures holding target, so these views stop referencing the
    // activity.
    llLookFlowchartView.setOnClickListener(null);
    llLookFlowchartView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
