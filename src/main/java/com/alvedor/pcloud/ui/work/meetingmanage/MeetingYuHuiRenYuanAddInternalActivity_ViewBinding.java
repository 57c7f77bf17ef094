/*
 * Binds the internal-add screen's views: the constructor looks up the title bar and person
 * container in the given root, the window's decor view by default, and ButterKnife's required
 * lookups throw if an id is missing. The bottom add button is wired to the activity's onClick
 * through a debouncing listener. unbind clears the activity's fields and the listener and may run
 * only once.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingYuHuiRenYuanAddInternalActivity_ViewBinding implements Unbinder {
  private MeetingYuHuiRenYuanAddInternalActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewBottomAddIn;

  @UiThread
  public MeetingYuHuiRenYuanAddInternalActivity_ViewBinding(MeetingYuHuiRenYuanAddInternalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingYuHuiRenYuanAddInternalActivity_ViewBinding(final MeetingYuHuiRenYuanAddInternalActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.v_person_layout, "field 'mPersonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_add_in, "method 'onClick'");
    viewBottomAddIn = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps launches the picker
    // once.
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
    MeetingYuHuiRenYuanAddInternalActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPersonLayout = null;

    viewBottomAddIn.setOnClickListener(null);
    viewBottomAddIn = null;
  }
}
