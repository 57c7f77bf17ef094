/*
 * Assigns each view field of AssessmentScoreGroupDetailActivity from its layout id through
 * ButterKnife's Utils lookups. Each lookup fails if its required id is missing or has the wrong
 * type. unbind clears the fields again and can run only once per binding.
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

public class AssessmentScoreGroupDetailActivity_ViewBinding implements Unbinder {
  private AssessmentScoreGroupDetailActivity target;

  @UiThread
  public AssessmentScoreGroupDetailActivity_ViewBinding(
      AssessmentScoreGroupDetailActivity target) {
    // The single-argument form searches the whole window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentScoreGroupDetailActivity_ViewBinding(
      AssessmentScoreGroupDetailActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message when this id cannot be found.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mDanWeiLayout = Utils.findRequiredView(source, R.id.v_danwei_layout, "field 'mDanWeiLayout'");
    target.mDanWei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mDanWei'", TextView.class);
    target.mDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mDetailName'", TextView.class);
    target.mAllScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'mAllScore'", TextView.class);
    target.mLeaderLayout = Utils.findRequiredView(source, R.id.v_leader_score_layout, "field 'mLeaderLayout'");
    target.mLeaderInput = Utils.findRequiredViewAsType(source, R.id.et_leader_score, "field 'mLeaderInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentScoreGroupDetailActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mDanWeiLayout = null;
    target.mDanWei = null;
    target.mDetailName = null;
    target.mAllScore = null;
    target.mLeaderLayout = null;
    target.mLeaderInput = null;
    target.mRecyclerView = null;
  }
}
