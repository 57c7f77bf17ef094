/*
 * Looks up the questionnaire list screen's title bar, refresh layout and recycler view by id and
 * stores them in the activity's fields. It clears those fields on unbind. The one-argument
 * constructor searches the window's decor view, so the content layout must already be in place. A
 * missing view, or one of the wrong type, makes the lookup throw, and the message names the field.
 */
package com.alvedor.pcloud.ui.partyjob.questionnaire;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionnaireListActivity_ViewBinding implements Unbinder {
  private QuestionnaireListActivity target;

  @UiThread
  public QuestionnaireListActivity_ViewBinding(QuestionnaireListActivity target) {
    // Uses the window's decor view as the search root for all three lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireListActivity_ViewBinding(QuestionnaireListActivity target, View source) {
    this.target = target;

    // The string passed to each lookup names the field, and it appears in the exception message if
    // the view is missing or has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireListActivity target = this.target;
    // target is nulled before the views, so calling unbind a second time throws instead of
    // clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
