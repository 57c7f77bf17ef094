/*
 * Looks up the add-asset form's views under a root view, stores them in the activity's fields, and
 * sends clicks on four selector rows to the activity's single onClick method. unbind reverses all
 * of it, so the activity must not touch these fields after unbinding. Construction has to happen
 * after the activity's layout is set, because every lookup is required and ButterKnife throws when
 * an id is missing or has the wrong type.
 */
package com.alvedor.pcloud.ui.work.fixedassets;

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
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FixedAssetsAddActivity_ViewBinding implements Unbinder {
  private FixedAssetsAddActivity target;

  /**
   * Keeps the clickable row bound to v_select_type_layout so that unbind can remove its listener;
   * the next three fields do the same for the department, person and time rows.
   */
  private View view2131298358;

  private View view2131298349;

  private View view2131298354;

  private View view2131298357;

  @UiThread
  public FixedAssetsAddActivity_ViewBinding(FixedAssetsAddActivity target) {
    // Uses the window's decor view as the root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedAssetsAddActivity_ViewBinding(final FixedAssetsAddActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field name is used only in the exception message when the view is missing or has
    // the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mType'", TextView.class);
    target.mInputTypeLayout = Utils.findRequiredViewAsType(source, R.id.v_input_type_layout, "field 'mInputTypeLayout'", LinearLayout.class);
    target.mInputType = Utils.findRequiredViewAsType(source, R.id.et_input_type, "field 'mInputType'", EditText.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartment'", TextView.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mPerson'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", EditText.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.et_input_note, "field 'mNote'", EditText.class);
    target.mGoodsNumLayout = Utils.findRequiredViewAsType(source, R.id.v_goods_num_layout, "field 'mGoodsNumLayout'", LinearLayout.class);
    target.mGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_select_type_layout, "method 'onClick'");
    view2131298358 = view;
    // All four rows pass the clicked view on to the same target.onClick, which must tell them
    // apart by the view's id; the debouncing listener drops a repeat tap that arrives before the
    // previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_select_department_layout, "method 'onClick'");
    view2131298349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_select_person_layout, "method 'onClick'");
    view2131298354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_select_time_layout, "method 'onClick'");
    view2131298357 = view;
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
    FixedAssetsAddActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again, because target is set
    // to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mName = null;
    target.mType = null;
    target.mInputTypeLayout = null;
    target.mInputType = null;
    target.mDepartment = null;
    target.mPerson = null;
    target.mTime = null;
    target.mPrice = null;
    target.mNote = null;
    target.mGoodsNumLayout = null;
    target.mGoodNum = null;

    // Removing the listeners drops the anonymous listeners, and with them their references to the
    // activity.
    view2131298358.setOnClickListener(null);
    view2131298358 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;
    view2131298354.setOnClickListener(null);
    view2131298354 = null;
    view2131298357.setOnClickListener(null);
    view2131298357 = null;
  }
}
