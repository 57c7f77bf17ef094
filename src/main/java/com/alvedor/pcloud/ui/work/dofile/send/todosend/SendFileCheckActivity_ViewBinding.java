/*
 * Binds SendFileCheckActivity's views. The constructor looks up the title bar, flowchart link,
 * save button and submit button inside a root view and stores them in the activity's fields. It
 * routes all three clickable views to the activity's one onClick method. It also keeps its own
 * references to those views so unbind can later strip their listeners. The target reference
 * doubles as a flag, so a second unbind is caught.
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

public class SendFileCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Null here means the bindings were already
   * released.
   */
  private SendFileCheckActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the views after it has nulled
   * those fields.
   */
  private View llLookFlowchartView;
  private View btnSaveView;
  private View btnSubmitView;

  @UiThread
  public SendFileCheckActivity_ViewBinding(SendFileCheckActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFileCheckActivity_ViewBinding(final SendFileCheckActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field if the id is missing from the layout or the
    // view is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.ll_look_flowchart, "field 'mLlLookFlowchart' and method 'onClick'");
    target.mLlLookFlowchart = Utils.castView(view, R.id.ll_look_flowchart, "field 'mLlLookFlowchart'", LinearLayout.class);
    llLookFlowchartView = view;
    // The debouncing listener swallows rapid repeat clicks. Each view forwards the clicked view
    // itself so onClick can tell them apart by id.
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
    SendFileCheckActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlLookFlowchart = null;
    target.mBtnSave = null;
    target.mBtnSubmit = null;

    // Dropping the listeners releases the anonymous classes that capture target, so these views no
    // longer hold the activity.
    llLookFlowchartView.setOnClickListener(null);
    llLookFlowchartView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
