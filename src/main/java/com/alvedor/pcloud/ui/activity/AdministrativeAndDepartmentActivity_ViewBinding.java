/*
 * Connects AdministrativeAndDepartmentActivity's title bar and its two @OnClick handlers to views
 * under a root view. The two clickable views are held only in this class's fields so that unbind
 * can remove their listeners; the activity has no fields for them. DebouncingOnClickListener
 * filters rapid repeat taps, so a double tap starts one budget screen rather than two.
 */
package com.alvedor.pcloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class AdministrativeAndDepartmentActivity_ViewBinding implements Unbinder {
  private AdministrativeAndDepartmentActivity target;

  private View view2131297550;

  private View view2131297705;

  @UiThread
  public AdministrativeAndDepartmentActivity_ViewBinding(AdministrativeAndDepartmentActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdministrativeAndDepartmentActivity_ViewBinding(final AdministrativeAndDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The failure message names only the method because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.tv_administration, "method 'administrationClick'");
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.administrationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_department, "method 'departmentClick'");
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.departmentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministrativeAndDepartmentActivity target = this.target;
    // Throws on a second call. Otherwise it detaches the listeners and drops the references, so
    // the views no longer point back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
  }
}
