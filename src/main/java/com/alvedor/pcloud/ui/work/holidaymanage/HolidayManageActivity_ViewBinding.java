/*
 * Assigns HolidayManageActivity's title bar and attaches click listeners to the three menu
 * buttons, each of which forwards the clicked view to onClick. The button views are kept in fields
 * so that unbind can detach their listeners and drop every reference. The one-argument constructor
 * searches the activity's decor view for all ids.
 */
package com.alvedor.pcloud.ui.work.holidaymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class HolidayManageActivity_ViewBinding implements Unbinder {
  private HolidayManageActivity target;

  /**
   * Holds the first menu button so unbind can detach its listener. The same applies to the two
   * fields below.
   */
  private View view2131297949;

  private View view2131297583;

  private View view2131297883;

  @UiThread
  public HolidayManageActivity_ViewBinding(HolidayManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayManageActivity_ViewBinding(final HolidayManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The same local view variable is reused for all three buttons; only the fields keep each one.
    view = Utils.findRequiredView(source, R.id.tv_qing_xiao, "method 'onClick'");
    view2131297949 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so one tap
    // opens one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audit, "method 'onClick'");
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_situation, "method 'onClick'");
    view2131297883 = view;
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
    HolidayManageActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Removing each listener drops its reference to the activity, and the view field is then
    // cleared as well.
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297883.setOnClickListener(null);
    view2131297883 = null;
  }
}
