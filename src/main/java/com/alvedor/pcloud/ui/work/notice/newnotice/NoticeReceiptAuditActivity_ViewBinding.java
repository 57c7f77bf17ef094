/*
 * Binds the receipt-audit activity's title bar to mTitleBar and clears that field on unbind so the
 * activity no longer holds the view.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeReceiptAuditActivity_ViewBinding implements Unbinder {
  private NoticeReceiptAuditActivity target;

  @UiThread
  public NoticeReceiptAuditActivity_ViewBinding(NoticeReceiptAuditActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeReceiptAuditActivity_ViewBinding(NoticeReceiptAuditActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeReceiptAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.mTitleBar = null;
  }
}
