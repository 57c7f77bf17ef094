/*
 * Binds the external-add screen: the constructor looks up the title bar and recycler view in the
 * given root, the window's decor view by default, and ButterKnife throws if either is missing. The
 * bottom add button is wired to the activity's add method through a debouncing listener. unbind
 * nulls the bound fields and detaches that listener, and a second unbind throws.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingYuHuiRenYuanAddOutActivity_ViewBinding implements Unbinder {
  private MeetingYuHuiRenYuanAddOutActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View viewBottomAddOut;

  @UiThread
  public MeetingYuHuiRenYuanAddOutActivity_ViewBinding(MeetingYuHuiRenYuanAddOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingYuHuiRenYuanAddOutActivity_ViewBinding(final MeetingYuHuiRenYuanAddOutActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_add_out, "method 'add'");
    viewBottomAddOut = view;
    // Debouncing drops rapid repeat taps, so one burst opens the input screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingYuHuiRenYuanAddOutActivity target = this.target;
    // target is nulled first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;

    viewBottomAddOut.setOnClickListener(null);
    viewBottomAddOut = null;
  }
}
