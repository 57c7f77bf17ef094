/*
 * Connects AssessmentScoreDepartmentDetailActivity's eight @BindView fields to views found in a
 * source view, and nulls them on unbind. The one-argument constructor searches the activity
 * window's decor view. Plain View fields use findRequiredView, and typed fields use
 * findRequiredViewAsType, which also checks the view's class. Either call throws when its id is
 * absent, so the layout must define every listed id, including the leader-score views the activity
 * keeps hidden.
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

public class AssessmentScoreDepartmentDetailActivity_ViewBinding implements Unbinder {
  private AssessmentScoreDepartmentDetailActivity target;

  @UiThread
  public AssessmentScoreDepartmentDetailActivity_ViewBinding(AssessmentScoreDepartmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned directly on target, so they must stay visible to this package and
   * cannot be private.
   */
  @UiThread
  public AssessmentScoreDepartmentDetailActivity_ViewBinding(AssessmentScoreDepartmentDetailActivity target,
      View source) {
    this.target = target;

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
    AssessmentScoreDepartmentDetailActivity target = this.target;
    // A second unbind throws because the first call cleared target. Only after that check are the
    // fields nulled, so the activity no longer holds the views once it is unbound.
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
