/*
 * Connects InventoryMagageAddActivity's annotated fields to the views in its layout. Clicks on the
 * type row, the name row and the submit button are routed to the activity's onClick. The
 * constructor must run after the layout is set, because it looks up every view at once. unbind
 * reverses this by clearing the activity's fields and detaching the three listeners it attached.
 */
package com.alvedor.pcloud.ui.work.inventorymanage;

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

public class InventoryMagageAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws because of it.
   */
  private InventoryMagageAddActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View selectNameLayoutView;

  private View typeLayoutView;

  private View submitView;

  @UiThread
  public InventoryMagageAddActivity_ViewBinding(InventoryMagageAddActivity target) {
    // Without a given root, views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryMagageAddActivity_ViewBinding(final InventoryMagageAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mSelectType'", TextView.class);
    target.mInputTypeLayout = Utils.findRequiredView(source, R.id.v_input_type_layout, "field 'mInputTypeLayout'");
    target.mInputType = Utils.findRequiredViewAsType(source, R.id.et_input_type, "field 'mInputType'", EditText.class);
    // The name row is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.v_name_layout, "field 'mSelectNameLayout' and method 'onClick'");
    target.mSelectNameLayout = view;
    selectNameLayoutView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks. The
    // clicked view is then handed to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'mSelectName'", TextView.class);
    target.mInputNameLayout = Utils.findRequiredView(source, R.id.v_input_name_layout, "field 'mInputNameLayout'");
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mInputName'", EditText.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mNum'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mPrice'", EditText.class);
    // The type row has no field in the activity; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.v_type_layout, "method 'onClick'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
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
    InventoryMagageAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mSelectType = null;
    target.mInputTypeLayout = null;
    target.mInputType = null;
    target.mSelectNameLayout = null;
    target.mSelectName = null;
    target.mInputNameLayout = null;
    target.mInputName = null;
    target.mNum = null;
    target.mPrice = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    selectNameLayoutView.setOnClickListener(null);
    selectNameLayoutView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
