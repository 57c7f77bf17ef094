/*
 * Binds the activity's title bar and clears it on unbind. The one-argument constructor searches
 * the window's decor view, so the content view must be set before it runs. Unbinding twice throws.
 */
package com.alvedor.pcloud.ui.work.filetransmission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FileTransmissionListActivity_ViewBinding implements Unbinder {
  private FileTransmissionListActivity target;

  @UiThread
  public FileTransmissionListActivity_ViewBinding(FileTransmissionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileTransmissionListActivity_ViewBinding(FileTransmissionListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileTransmissionListActivity target = this.target;
    // this.target is nulled before the field is cleared, so a repeat call lands on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
