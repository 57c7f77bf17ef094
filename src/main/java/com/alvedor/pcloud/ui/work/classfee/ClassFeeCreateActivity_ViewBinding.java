/*
 * Connects ClassFeeCreateActivity to its layout. The constructor looks up every view the activity
 * uses by id, stores each in the matching activity field, and attaches click listeners that
 * forward to the activity's onViewClicked or addContent; unbind later nulls those fields and
 * detaches the listeners. Views with a listener are also kept in fields of this class, so unbind
 * can still reach them after the activity's fields are cleared. The activity's fields must be
 * non-private and of the types used here, and unbind may be called only once.
 */
package com.alvedor.pcloud.ui.work.classfee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ClassFeeCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings already released.
   */
  private ClassFeeCreateActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the eight
   * fields that follow.
   */
  private View viewLlApplyTarget;

  private View viewLlApplyDepartment;

  private View viewLlApplyUser;

  private View viewLlTime;

  private View viewTvDepartmentSignature;

  private View viewTvHeadmasterSignature;

  private View viewTvSecretarySignature;

  private View viewTvFinancialSignature;

  private View viewIvStartNoteRight;

  @UiThread
  public ClassFeeCreateActivity_ViewBinding(ClassFeeCreateActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassFeeCreateActivity_ViewBinding(final ClassFeeCreateActivity target, View source) {
    // Storing target first lets unbind reach the same activity; every lookup below is made under
    // source, the root passed in.
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so a layout change shows up at bind time rather than
    // as a later null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditText.class);
    target.mTvApplyTarget = Utils.findRequiredViewAsType(source, R.id.tv_apply_target, "field 'mTvApplyTarget'", TextView.class);
    // Clickable views are looked up untyped first, so the same reference can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_apply_target, "field 'mLlApplyTarget' and method 'onViewClicked'");
    target.mLlApplyTarget = Utils.castView(view, R.id.ll_apply_target, "field 'mLlApplyTarget'", LinearLayout.class);
    viewLlApplyTarget = view;
    // A debounced click disables every such listener until the main looper runs a posted
    // re-enable, so a double tap does not run onViewClicked twice; the clicked view is handed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtApplyAmount = Utils.findRequiredViewAsType(source, R.id.et_apply_amount, "field 'mEtApplyAmount'", EditText.class);
    target.mTvApplyDepartment = Utils.findRequiredViewAsType(source, R.id.tv_apply_department, "field 'mTvApplyDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_department, "field 'mLlApplyDepartment' and method 'onViewClicked'");
    target.mLlApplyDepartment = Utils.castView(view, R.id.ll_apply_department, "field 'mLlApplyDepartment'", LinearLayout.class);
    viewLlApplyDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'mTvApplyUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_user, "field 'mLlApplyUser' and method 'onViewClicked'");
    target.mLlApplyUser = Utils.castView(view, R.id.ll_apply_user, "field 'mLlApplyUser'", LinearLayout.class);
    viewLlApplyUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUse = Utils.findRequiredViewAsType(source, R.id.et_use, "field 'mEtUse'", EditText.class);
    // Both budget radio buttons are only bound here; this class sets no check state and no
    // grouping.
    target.mRbBudgetWithin = Utils.findRequiredViewAsType(source, R.id.rb_budget_within, "field 'mRbBudgetWithin'", RadioButton.class);
    target.mRbBudgetOutside = Utils.findRequiredViewAsType(source, R.id.rb_budget_outside, "field 'mRbBudgetOutside'", RadioButton.class);
    // The time row is the click source; mTvTime, bound further down, is a separate view with no
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each approval role (department, headmaster, secretary, finance) binds a layout, an opinion
    // view and a clickable signature text; the opinion view is an EditText except for finance,
    // where it is a TextView.
    target.mRlDepartmentOpinionLayout = Utils.findRequiredViewAsType(source, R.id.rl_department_opinion_layout, "field 'mRlDepartmentOpinionLayout'", RelativeLayout.class);
    target.mEtDepartmentLeaderOpinion = Utils.findRequiredViewAsType(source, R.id.et_department_leader_opinion, "field 'mEtDepartmentLeaderOpinion'", EditText.class);
    // Signature texts forward to onViewClicked just like the rows; the view passed in is the only
    // thing that tells the eight sources apart.
    view = Utils.findRequiredView(source, R.id.tv_department_signature, "field 'mTvDepartmentSignature' and method 'onViewClicked'");
    target.mTvDepartmentSignature = Utils.castView(view, R.id.tv_department_signature, "field 'mTvDepartmentSignature'", TextView.class);
    viewTvDepartmentSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHeadmasterOpinionLayout = Utils.findRequiredViewAsType(source, R.id.rl_headmaster_opinion_layout, "field 'mRlHeadmasterOpinionLayout'", RelativeLayout.class);
    target.mEtSchoolMasterOpinion = Utils.findRequiredViewAsType(source, R.id.et_school_master_opinion, "field 'mEtSchoolMasterOpinion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_headmaster_signature, "field 'mTvHeadmasterSignature' and method 'onViewClicked'");
    target.mTvHeadmasterSignature = Utils.castView(view, R.id.tv_headmaster_signature, "field 'mTvHeadmasterSignature'", TextView.class);
    viewTvHeadmasterSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlSecretaryOpinionLayout = Utils.findRequiredViewAsType(source, R.id.rl_secretary_opinion_layout, "field 'mRlSecretaryOpinionLayout'", RelativeLayout.class);
    target.mEtSecretaryOpinion = Utils.findRequiredViewAsType(source, R.id.et_secretary_opinion, "field 'mEtSecretaryOpinion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_secretary_signature, "field 'mTvSecretarySignature' and method 'onViewClicked'");
    target.mTvSecretarySignature = Utils.castView(view, R.id.tv_secretary_signature, "field 'mTvSecretarySignature'", TextView.class);
    viewTvSecretarySignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout is cast to LinearLayout, unlike the other three opinion layouts, so the view
    // with this id must be a LinearLayout or binding throws.
    target.mRlFinancialOpinionLayout = Utils.findRequiredViewAsType(source, R.id.rl_financial_opinion_layout, "field 'mRlFinancialOpinionLayout'", LinearLayout.class);
    target.mTvFinanceOpinion = Utils.findRequiredViewAsType(source, R.id.tv_finance_opinion, "field 'mTvFinanceOpinion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_financial_signature, "field 'mTvFinancialSignature' and method 'onViewClicked'");
    target.mTvFinancialSignature = Utils.castView(view, R.id.tv_financial_signature, "field 'mTvFinancialSignature'", TextView.class);
    viewTvFinancialSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // This view calls addContent with no argument instead of onViewClicked, so it is handled apart
    // from the eight rows and signatures.
    view = Utils.findRequiredView(source, R.id.iv_start_note_right, "field 'iv_start_note_right' and method 'addContent'");
    target.iv_start_note_right = Utils.castView(view, R.id.iv_start_note_right, "field 'iv_start_note_right'", ImageView.class);
    viewIvStartNoteRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFeeCreateActivity target = this.target;
    // target is nulled before any other work, so a second call finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 28 fields set in the constructor is nulled here; a field added to one list must
    // be added to the other.
    target.mTitleBar = null;
    target.recyclerView = null;
    target.mEtId = null;
    target.mTvApplyTarget = null;
    target.mLlApplyTarget = null;
    target.mEtApplyAmount = null;
    target.mTvApplyDepartment = null;
    target.mLlApplyDepartment = null;
    target.mTvApplyUser = null;
    target.mLlApplyUser = null;
    target.mEtUse = null;
    target.mRbBudgetWithin = null;
    target.mRbBudgetOutside = null;
    target.mLlTime = null;
    target.mRlDepartmentOpinionLayout = null;
    target.mEtDepartmentLeaderOpinion = null;
    target.mTvDepartmentSignature = null;
    target.mRlHeadmasterOpinionLayout = null;
    target.mEtSchoolMasterOpinion = null;
    target.mTvHeadmasterSignature = null;
    target.mRlSecretaryOpinionLayout = null;
    target.mEtSecretaryOpinion = null;
    target.mTvSecretarySignature = null;
    target.mRlFinancialOpinionLayout = null;
    target.mTvFinanceOpinion = null;
    target.mTvFinancialSignature = null;
    target.mTvTime = null;
    target.iv_start_note_right = null;

    // The anonymous listeners hold the activity, so detaching them from views that may outlive it
    // drops that reference; this class's view fields are then cleared too.
    viewLlApplyTarget.setOnClickListener(null);
    viewLlApplyTarget = null;
    viewLlApplyDepartment.setOnClickListener(null);
    viewLlApplyDepartment = null;
    viewLlApplyUser.setOnClickListener(null);
    viewLlApplyUser = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewTvDepartmentSignature.setOnClickListener(null);
    viewTvDepartmentSignature = null;
    viewTvHeadmasterSignature.setOnClickListener(null);
    viewTvHeadmasterSignature = null;
    viewTvSecretarySignature.setOnClickListener(null);
    viewTvSecretarySignature = null;
    viewTvFinancialSignature.setOnClickListener(null);
    viewTvFinancialSignature = null;
    viewIvStartNoteRight.setOnClickListener(null);
    viewIvStartNoteRight = null;
  }
}
