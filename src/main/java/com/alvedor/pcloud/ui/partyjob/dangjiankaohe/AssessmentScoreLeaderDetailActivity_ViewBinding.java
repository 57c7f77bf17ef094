/*
 * Binds the eight annotated views of AssessmentScoreLeaderDetailActivity to their fields with
 * Butter Knife, and clears them again in unbind.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class AssessmentScoreLeaderDetailActivity_ViewBinding implements Unbinder {
  private AssessmentScoreLeaderDetailActivity target;

  @UiThread
  public AssessmentScoreLeaderDetailActivity_ViewBinding(
      AssessmentScoreLeaderDetailActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentScoreLeaderDetailActivity_ViewBinding(
      AssessmentScoreLeaderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // field text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mDanWeiLayout = Utils.findRequiredView(source, R.id.v_danwei_layout, "field 'mDanWeiLayout'");
    target.mDanWei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mDanWei'", TextView.class);
    target.mLeaderInputLayout = Utils.findRequiredView(source, R.id.v_leader_score_layout, "field 'mLeaderInputLayout'");
    target.mLeaderInput = Utils.findRequiredViewAsType(source, R.id.et_leader_score, "field 'mLeaderInput'", EditText.class);
    target.mDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mDetailName'", TextView.class);
    target.mAllScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'mAllScore'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentScoreLeaderDetailActivity target = this.target;
    // Unbinding is allowed once. The target reference is cleared before the fields, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mDanWeiLayout = null;
    target.mDanWei = null;
    target.mLeaderInputLayout = null;
    target.mLeaderInput = null;
    target.mDetailName = null;
    target.mAllScore = null;
    target.mRecyclerView = null;
  }
}
