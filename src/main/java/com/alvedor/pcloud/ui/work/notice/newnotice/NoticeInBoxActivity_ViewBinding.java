/*
 * Binds the inbox activity's title bar to mTitleBar and sets it back to null on unbind. When no
 * source view is given, it searches the decor view.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeInBoxActivity_ViewBinding implements Unbinder {
  private NoticeInBoxActivity target;

  @UiThread
  public NoticeInBoxActivity_ViewBinding(NoticeInBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeInBoxActivity_ViewBinding(NoticeInBoxActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeInBoxActivity target = this.target;
    // A second unbind fails here instead of silently succeeding, because the first one cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
