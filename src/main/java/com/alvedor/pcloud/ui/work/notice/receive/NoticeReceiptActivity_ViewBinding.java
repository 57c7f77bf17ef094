/*
 * Binds the title bar and text field of a NoticeReceiptActivity by resource id during
 * construction, and unbind nulls both fields again. No listeners are attached, so unbind only
 * clears references. A missing or wrongly typed view throws IllegalStateException during
 * construction, and calling unbind a second time throws as well.
 */
package com.alvedor.pcloud.ui.work.notice.receive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeReceiptActivity_ViewBinding implements Unbinder {
  private NoticeReceiptActivity target;

  @UiThread
  public NoticeReceiptActivity_ViewBinding(NoticeReceiptActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeReceiptActivity_ViewBinding(NoticeReceiptActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtContent = null;
  }
}
