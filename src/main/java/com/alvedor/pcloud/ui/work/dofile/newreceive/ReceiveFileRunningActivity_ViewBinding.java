/*
 * Binds the views of ReceiveFileRunningActivity from its layout and routes taps on v_select_search
 * to searchClick, then undoes both in unbind. The constructor must run once the layout is in
 * place, because each lookup throws when its id is missing or has the wrong type. unbind may run
 * only once.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ReceiveFileRunningActivity_ViewBinding implements Unbinder {
  private ReceiveFileRunningActivity target;

  /**
   * Held only so that unbind can remove the click listener attached to this view.
   */
  private View vSelectSearch;

  @UiThread
  public ReceiveFileRunningActivity_ViewBinding(ReceiveFileRunningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveFileRunningActivity_ViewBinding(final ReceiveFileRunningActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLevelText = Utils.findRequiredViewAsType(source, R.id.tv_select_text, "field 'mLevelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_select_search, "method 'searchClick'");
    vSelectSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveFileRunningActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLevelText = null;

    vSelectSearch.setOnClickListener(null);
    vSelectSearch = null;
  }
}
