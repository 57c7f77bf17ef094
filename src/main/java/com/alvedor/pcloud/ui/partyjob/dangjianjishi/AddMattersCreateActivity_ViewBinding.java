/*
 * Connects the activity's view fields and click handlers to a root view, and undoes that on
 * unbind. The constructor looks up each view by id and fails if one is missing. Clicks on the
 * reviewer row, the time row and the add-image button all go to target.onClick through
 * DebouncingOnClickListener. unbind nulls every field, detaches the three listeners and throws if
 * it is called a second time.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.LineBreakLayout;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class AddMattersCreateActivity_ViewBinding implements Unbinder {
  private AddMattersCreateActivity target;

  /**
   * References to the three clickable views, kept so unbind can detach their listeners.
   */
  private View view2131298363;

  private View view2131298391;

  private View view2131297545;

  @UiThread
  public AddMattersCreateActivity_ViewBinding(AddMattersCreateActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMattersCreateActivity_ViewBinding(final AddMattersCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTitleInput = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'mTitleInput'", EditText.class);
    target.mContentInput = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mContentInput'", EditText.class);
    target.mShenHeRen = Utils.findRequiredViewAsType(source, R.id.tv_shenheren, "field 'mShenHeRen'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.v_img_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mColumnLayout = Utils.findRequiredViewAsType(source, R.id.v_column_view, "field 'mColumnLayout'", LineBreakLayout.class);
    view = Utils.findRequiredView(source, R.id.v_shenheren_layout, "method 'onClick'");
    view2131298363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_time_layout, "method 'onClick'");
    view2131298391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_img, "method 'onClick'");
    view2131297545 = view;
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
    AddMattersCreateActivity target = this.target;
    // target is cleared after the first unbind, so a second call fails here instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitleInput = null;
    target.mContentInput = null;
    target.mShenHeRen = null;
    target.mTime = null;
    target.mImageLayout = null;
    target.mColumnLayout = null;

    view2131298363.setOnClickListener(null);
    view2131298363 = null;
    view2131298391.setOnClickListener(null);
    view2131298391 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
  }
}
