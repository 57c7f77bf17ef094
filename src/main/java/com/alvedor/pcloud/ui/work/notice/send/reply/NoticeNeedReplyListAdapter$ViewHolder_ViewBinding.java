/*
 * Binds the ten view fields of NoticeNeedReplyListAdapter.ViewHolder to views inside a row by id,
 * and nulls them on unbind. Each field comes from a required lookup, so a row layout that lacks
 * one of these ids, or uses another view type for one, fails at construction instead of leaving a
 * null field. No click listeners are attached, so unbinding only clears fields.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class NoticeNeedReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeNeedReplyListAdapter.ViewHolder target;

  /**
   * source is the row's item view; lookups search only within it, so views from other rows are
   * never matched.
   */
  @UiThread
  public NoticeNeedReplyListAdapter$ViewHolder_ViewBinding(NoticeNeedReplyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvSubmitUser = Utils.findRequiredViewAsType(source, R.id.tv_submit_user, "field 'mTvSubmitUser'", TextView.class);
    target.mTvReplyDate = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'mTvReplyDate'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvManualGrade = Utils.findRequiredViewAsType(source, R.id.tv_manual_grade, "field 'mTvManualGrade'", TextView.class);
    // Bound as a Button, so the row must use a Button or a subclass of it for btn_manual_grade.
    target.mBtnManualGrade = Utils.findRequiredViewAsType(source, R.id.btn_manual_grade, "field 'mBtnManualGrade'", Button.class);
    target.mAppraiseLl = Utils.findRequiredViewAsType(source, R.id.ll_appraise, "field 'mAppraiseLl'", LinearLayout.class);
    target.mTvAppraise = Utils.findRequiredViewAsType(source, R.id.tv_appraise, "field 'mTvAppraise'", TextView.class);
    // bind hides this container in every row, but it must still exist in the layout because this
    // lookup is required.
    target.mLlReplyHasContent = Utils.findRequiredViewAsType(source, R.id.ll_reply_has_content, "field 'mLlReplyHasContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeNeedReplyListAdapter.ViewHolder target = this.target;
    // Throws on a second call because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields releases its references to the row's views.
    target.mTvCompany = null;
    target.mTvSubmitUser = null;
    target.mTvReplyDate = null;
    target.mTvState = null;
    target.mTvGrade = null;
    target.mTvManualGrade = null;
    target.mBtnManualGrade = null;
    target.mAppraiseLl = null;
    target.mTvAppraise = null;
    target.mLlReplyHasContent = null;
  }
}
