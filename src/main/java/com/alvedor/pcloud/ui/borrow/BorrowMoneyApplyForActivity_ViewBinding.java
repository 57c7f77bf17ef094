/*
 * Wires the borrow-money application screen's views into its activity and later detaches them. The
 * constructor finds each required view by id under a root view and stores it in the matching
 * activity field. For the eight tappable rows it also keeps the view in a field of its own and
 * attaches a debouncing click listener that forwards to the activity's single onViewClicked.
 * unbind reverses this: it nulls every activity field, then removes and drops each stored listener
 * view, and it may run only once.
 */
package com.alvedor.pcloud.ui.borrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * Holds the activity only between construction and unbind; a null target marks a binding that has
 * already been cleared, which is how a second unbind is detected.
 */
public class BorrowMoneyApplyForActivity_ViewBinding implements Unbinder {
    private BorrowMoneyApplyForActivity target;

    /**
     * These eight views are kept only so unbind can remove their listeners; by then the activity's
     * own fields are already null, so these are the last references this object has to them.
     */
    private View applyDepartmentClickView;
    private View timeClickView;
    private View applyUserClickView;
    private View applyTargetClickView;
    private View departmentOpinionClickView;
    private View headmasterOpinionClickView;
    private View secretaryOpinionClickView;
    private View financialOpinionClickView;

    /**
     * Uses the window's decor view as the search root, so every view in the activity's content can
     * be found by id; the content view must already be set, otherwise the ids cannot be found and
     * the first required lookup throws.
     */
    @UiThread
    public BorrowMoneyApplyForActivity_ViewBinding(BorrowMoneyApplyForActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BorrowMoneyApplyForActivity_ViewBinding(final BorrowMoneyApplyForActivity target, View source) {
        this.target = target;

        // view is reused for each clickable row: it is found once as a plain View, cast for the
        // typed field, stored for unbind and given a listener.
        View view;
        target.mEtUse = Utils.findRequiredViewAsType(source, R.id.et_use, "field 'mEtUse'", EditText.class);
        target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditText.class);
        target.mTvApplyDepartment = Utils.findRequiredViewAsType(source, R.id.tv_apply_department, "field 'mTvApplyDepartment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_apply_department, "field 'mLlApplyDepartment' and method 'onViewClicked'");
        // castView checks that the found view really is a LinearLayout; the description string
        // only labels the error when the type does not match.
        target.mLlApplyDepartment = Utils.castView(view, R.id.ll_apply_department, "field 'mLlApplyDepartment'", LinearLayout.class);
        applyDepartmentClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before a previous click has been
        // handled, so a quick double tap on a row reaches onViewClicked once. All eight rows call
        // the same method, which must tell them apart by clickedView's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
        target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        timeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'mTvApplyUser'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_apply_user, "field 'mLlApplyUser' and method 'onViewClicked'");
        target.mLlApplyUser = Utils.castView(view, R.id.ll_apply_user, "field 'mLlApplyUser'", LinearLayout.class);
        applyUserClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtApplyAmount = Utils.findRequiredViewAsType(source, R.id.et_apply_amount, "field 'mEtApplyAmount'", EditText.class);
        target.mTvApplyTarget = Utils.findRequiredViewAsType(source, R.id.tv_apply_target, "field 'mTvApplyTarget'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_apply_target, "field 'mLlApplyTarget' and method 'onViewClicked'");
        target.mLlApplyTarget = Utils.castView(view, R.id.ll_apply_target, "field 'mLlApplyTarget'", LinearLayout.class);
        applyTargetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
        target.mEtMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'mEtMark'", EditText.class);
        target.mEtDepartmentLeaderOpinion = Utils.findRequiredViewAsType(source, R.id.et_department_leader_opinion, "field 'mEtDepartmentLeaderOpinion'", EditText.class);
        target.mTvDepartmentSignature = Utils.findRequiredViewAsType(source, R.id.tv_department_signature, "field 'mTvDepartmentSignature'", TextView.class);
        // The opinion rows are cast to RelativeLayout; if a row's view class in the layout
        // changes, the class passed to castView and the activity field's type must change with it,
        // or binding throws.
        view = Utils.findRequiredView(source, R.id.rl_department_opinion_layout, "field 'mRlDepartmentOpinionLayout' and method 'onViewClicked'");
        target.mRlDepartmentOpinionLayout = Utils.castView(view, R.id.rl_department_opinion_layout, "field 'mRlDepartmentOpinionLayout'", RelativeLayout.class);
        departmentOpinionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtSchoolMasterOpinion = Utils.findRequiredViewAsType(source, R.id.et_school_master_opinion, "field 'mEtSchoolMasterOpinion'", EditText.class);
        target.mTvHeadmasterSignature = Utils.findRequiredViewAsType(source, R.id.tv_headmaster_signature, "field 'mTvHeadmasterSignature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_headmaster_opinion_layout, "field 'mRlHeadmasterOpinionLayout' and method 'onViewClicked'");
        target.mRlHeadmasterOpinionLayout = Utils.castView(view, R.id.rl_headmaster_opinion_layout, "field 'mRlHeadmasterOpinionLayout'", RelativeLayout.class);
        headmasterOpinionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtSecretaryOpinion = Utils.findRequiredViewAsType(source, R.id.et_secretary_opinion, "field 'mEtSecretaryOpinion'", EditText.class);
        target.mTvSecretarySignature = Utils.findRequiredViewAsType(source, R.id.tv_secretary_signature, "field 'mTvSecretarySignature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_secretary_opinion_layout, "field 'mRlSecretaryOpinionLayout' and method 'onViewClicked'");
        target.mRlSecretaryOpinionLayout = Utils.castView(view, R.id.rl_secretary_opinion_layout, "field 'mRlSecretaryOpinionLayout'", RelativeLayout.class);
        secretaryOpinionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvFinanceOpinion = Utils.findRequiredViewAsType(source, R.id.tv_finance_opinion, "field 'mTvFinanceOpinion'", TextView.class);
        // The two budget radio buttons are bound without listeners; this class does not react when
        // either one is checked.
        target.mRbBudgetWithin = Utils.findRequiredViewAsType(source, R.id.rb_budget_within, "field 'mRbBudgetWithin'", RadioButton.class);
        target.mRbBudgetOutside = Utils.findRequiredViewAsType(source, R.id.rb_budget_outside, "field 'mRbBudgetOutside'", RadioButton.class);
        target.mTvFinancialSignature = Utils.findRequiredViewAsType(source, R.id.tv_financial_signature, "field 'mTvFinancialSignature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_financial_opinion_layout, "field 'mRlFinancialOpinionLayout' and method 'onViewClicked'");
        // This row is cast to LinearLayout, unlike the other opinion rows, so the activity field
        // receiving it must be declared with a type that accepts a LinearLayout.
        target.mRlFinancialOpinionLayout = Utils.castView(view, R.id.rl_financial_opinion_layout, "field 'mRlFinancialOpinionLayout'", LinearLayout.class);
        financialOpinionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title bar is bound last and gets no listener here; its clicks are left to whatever
        // the activity sets on it.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    /**
     * Copies target to a local before clearing the field, so the lines below can still reach the
     * activity while a repeat call sees null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        BorrowMoneyApplyForActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references into the view tree; any code in the activity
        // that touches these fields after unbind will see null.
        target.mEtUse = null;
        target.mEtId = null;
        target.mTvApplyDepartment = null;
        target.mLlApplyDepartment = null;
        target.mTvTime = null;
        target.mLlTime = null;
        target.mTvApplyUser = null;
        target.mLlApplyUser = null;
        target.mEtApplyAmount = null;
        target.mTvApplyTarget = null;
        target.mLlApplyTarget = null;
        target.mEtReason = null;
        target.mEtMark = null;
        target.mEtDepartmentLeaderOpinion = null;
        target.mTvDepartmentSignature = null;
        target.mRlDepartmentOpinionLayout = null;
        target.mEtSchoolMasterOpinion = null;
        target.mTvHeadmasterSignature = null;
        target.mRlHeadmasterOpinionLayout = null;
        target.mEtSecretaryOpinion = null;
        target.mTvSecretarySignature = null;
        target.mRlSecretaryOpinionLayout = null;
        target.mTvFinanceOpinion = null;
        target.mRbBudgetWithin = null;
        target.mRbBudgetOutside = null;
        target.mTvFinancialSignature = null;
        target.mRlFinancialOpinionLayout = null;
        target.mTitleBar = null;

        // Each listener captured the activity as target, so clearing it removes the
        // view-to-activity reference. Dropping the field afterwards leaves this object holding no
        // views. These calls assume the constructor completed, since a null field here would
        // throw.
        applyDepartmentClickView.setOnClickListener(null);
        applyDepartmentClickView = null;
        timeClickView.setOnClickListener(null);
        timeClickView = null;
        applyUserClickView.setOnClickListener(null);
        applyUserClickView = null;
        applyTargetClickView.setOnClickListener(null);
        applyTargetClickView = null;
        departmentOpinionClickView.setOnClickListener(null);
        departmentOpinionClickView = null;
        headmasterOpinionClickView.setOnClickListener(null);
        headmasterOpinionClickView = null;
        secretaryOpinionClickView.setOnClickListener(null);
        secretaryOpinionClickView = null;
        financialOpinionClickView.setOnClickListener(null);
        financialOpinionClickView = null;
    }
}
