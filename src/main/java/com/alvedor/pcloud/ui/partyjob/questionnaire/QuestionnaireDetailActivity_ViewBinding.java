/*
 * Looks up the questionnaire detail screen's title bar and web view by id and stores them in the
 * activity's fields. It clears those fields again on unbind. The one-argument constructor searches
 * the window's decor view. A missing view, or a view of the wrong type, makes the lookup throw,
 * and the message names the field.
 */
package com.alvedor.pcloud.ui.partyjob.questionnaire;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class QuestionnaireDetailActivity_ViewBinding implements Unbinder {
  private QuestionnaireDetailActivity target;

  @UiThread
  public QuestionnaireDetailActivity_ViewBinding(QuestionnaireDetailActivity target) {
    // Uses the whole window as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireDetailActivity_ViewBinding(QuestionnaireDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
  }
}
