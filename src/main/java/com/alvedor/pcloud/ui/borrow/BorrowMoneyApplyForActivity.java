/*
 * A borrow-money application form that opens at one of six workflow steps, optionally with an
 * existing BorrowBill. launchActivity packs the step and the bill into intent extras, and onCreate
 * reads them back before setting up the views. setupViewByStep then branches on the step.
 * doSignature posts to the borrow-verify endpoint. doFinishSubmit checks the form, then posts the
 * approval fields to the verify-up endpoint. On success both requests leave the screen and show a
 * short toast.
 */
package com.alvedor.pcloud.ui.borrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.borrow.response.bean.BorrowBill;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class BorrowMoneyApplyForActivity extends BaseActivity {
    /**
     * The step values are consecutive ints from 0 to 5 in workflow order. launchActivity passes
     * one as an int extra, and setupViewByStep switches on it.
     */
    public static final int STEP_APPLY = 0; // 等待申请人申请

    public static final int STEP_DEPARTMENT_LEADER = 1; // 等待部门主管审批

    public static final int STEP_SCHOOL_MASTER = 2; // 等待校长审批

    public static final int STEP_SECRETARY = 3; // 等待秘书审批

    public static final int STEP_FINANCE = 4; // 等待财务审批

    public static final int STEP_FINISH = 5; // 全部完成

    /**
     * Starts as STEP_APPLY and is overwritten in parseArguments. It keeps STEP_APPLY when the
     * intent carries no step extra.
     */
    private int mStep = STEP_APPLY;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.ll_time)
    LinearLayout mLlTime;

    @BindView(R.id.et_id)
    EditText mEtId;

    @BindView(R.id.ll_apply_user)
    LinearLayout mLlApplyUser;

    @BindView(R.id.tv_apply_user)
    TextView mTvApplyUser;

    @BindView(R.id.ll_apply_department)
    LinearLayout mLlApplyDepartment;

    @BindView(R.id.tv_apply_department)
    TextView mTvApplyDepartment;

    @BindView(R.id.ll_apply_target)
    LinearLayout mLlApplyTarget;

    @BindView(R.id.tv_apply_target)
    TextView mTvApplyTarget;

    @BindView(R.id.et_apply_amount)
    EditText mEtApplyAmount;

    @BindView(R.id.et_use)
    EditText mEtUse;

    @BindView(R.id.et_reason)
    EditText mEtReason;

    @BindView(R.id.rb_budget_within)
    RadioButton mRbBudgetWithin;

    @BindView(R.id.rb_budget_outside)
    RadioButton mRbBudgetOutside;

    @BindView(R.id.et_department_leader_opinion)
    EditText mEtDepartmentLeaderOpinion;

    @BindView(R.id.tv_department_signature)
    TextView mTvDepartmentSignature;

    @BindView(R.id.rl_department_opinion_layout)
    RelativeLayout mRlDepartmentOpinionLayout;

    @BindView(R.id.et_school_master_opinion)
    EditText mEtSchoolMasterOpinion;

    @BindView(R.id.tv_headmaster_signature)
    TextView mTvHeadmasterSignature;

    @BindView(R.id.rl_headmaster_opinion_layout)
    RelativeLayout mRlHeadmasterOpinionLayout;

    @BindView(R.id.et_secretary_opinion)
    EditText mEtSecretaryOpinion;

    @BindView(R.id.tv_secretary_signature)
    TextView mTvSecretarySignature;

    @BindView(R.id.rl_secretary_opinion_layout)
    RelativeLayout mRlSecretaryOpinionLayout;

    @BindView(R.id.rl_financial_opinion_layout)
    LinearLayout mRlFinancialOpinionLayout;

    @BindView(R.id.tv_finance_opinion)
    TextView mTvFinanceOpinion;

    @BindView(R.id.tv_financial_signature)
    TextView mTvFinancialSignature;

    @BindView(R.id.et_mark)
    EditText mEtMark;

    @OnClick({R.id.ll_apply_department, R.id.ll_time, R.id.ll_apply_user, R.id.ll_apply_target,
            R.id.rl_department_opinion_layout, R.id.rl_headmaster_opinion_layout,
            R.id.rl_secretary_opinion_layout, R.id.rl_financial_opinion_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_department_opinion_layout: // 当前一级点签名处直接签名通过
            case R.id.rl_headmaster_opinion_layout:
            case R.id.rl_secretary_opinion_layout:
            case R.id.rl_financial_opinion_layout:
                if (view == currentOpinionLayout()) {
                    doSignature();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The bill being shown, read from the intent. It is null when the screen was opened through
     * the one-argument launcher.
     */
    private BorrowBill mData;

    public static void launchActivity(@NonNull Context context) {
        // Opens the form at the application step with no bill.
        launchActivity(context, STEP_APPLY, null);
    }

    public static void launchActivity(@NonNull Context context, int step, @Nullable BorrowBill data) {
        Intent intent = new Intent(context, BorrowMoneyApplyForActivity.class);
        // The bill travels as a Serializable extra, matching getSerializableExtra in
        // parseArguments. A null bill is stored and read back as null. These two keys must stay
        // identical to the ones parseArguments reads.
        intent.putExtra("com.pcloud.arg_data", data);
        intent.putExtra("com.pcloud.arg_number", step);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseArguments must run first, because setupViewByStep reads mStep.
        parseArguments();
        setupViews();
    }

    private void parseArguments() {
        mData = (BorrowBill) getIntent().getSerializableExtra("com.pcloud.arg_data");
        // A missing or unreadable step extra falls back to STEP_APPLY.
        mStep = getIntent().getIntExtra("com.pcloud.arg_number", STEP_APPLY);
    }


    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                // Goes through onBackPressed rather than finish, so the activity's normal back
                // handling also applies to the title bar button.
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                doFinishSubmit();
            }
        });

        setupViewByStep();
    }

    private void setupViewByStep() {
        // 每一级的意见栏从该级起显示，只有当前一级可填写
        mRlDepartmentOpinionLayout.setVisibility(mStep >= STEP_DEPARTMENT_LEADER ? View.VISIBLE : View.GONE);
        mRlHeadmasterOpinionLayout.setVisibility(mStep >= STEP_SCHOOL_MASTER ? View.VISIBLE : View.GONE);
        mRlSecretaryOpinionLayout.setVisibility(mStep >= STEP_SECRETARY ? View.VISIBLE : View.GONE);
        mRlFinancialOpinionLayout.setVisibility(mStep >= STEP_FINANCE ? View.VISIBLE : View.GONE);
        mEtDepartmentLeaderOpinion.setEnabled(mStep == STEP_DEPARTMENT_LEADER);
        mEtSchoolMasterOpinion.setEnabled(mStep == STEP_SCHOOL_MASTER);
        mEtSecretaryOpinion.setEnabled(mStep == STEP_SECRETARY);
        for (EditText et : new EditText[]{mEtId, mEtApplyAmount, mEtUse, mEtReason, mEtMark}) {
            et.setEnabled(mStep == STEP_APPLY);
        }
        if (mData != null) {
            mEtId.setText(mData.id_number);
            mEtApplyAmount.setText(mData.budget);
            mEtUse.setText(mData.use);
            mEtReason.setText(mData.reason);
            mEtMark.setText(mData.comment);
            mTvApplyUser.setText(mData.applicant);
            mTvApplyDepartment.setText(mData.department_id);
            mTvApplyTarget.setText(mData.submit_obj);
            mTvTime.setText(mData.apply_time);
            mRbBudgetOutside.setChecked("预算外".equals(mData.forward));
            mEtDepartmentLeaderOpinion.setText(mData.department_head);
            mTvDepartmentSignature.setText(mData.department_sign);
            mEtSchoolMasterOpinion.setText(mData.principal_head);
            mTvHeadmasterSignature.setText(mData.principal_sign);
            mEtSecretaryOpinion.setText(mData.division_head);
            mTvSecretarySignature.setText(mData.division_sign);
            mTvFinanceOpinion.setText(mData.finance_head);
            mTvFinancialSignature.setText(mData.finance_sign);
        }
        // A step outside 0 to 5 matches no case, and nothing changes.
        switch (mStep) {
            case STEP_APPLY:
                mTvApplyUser.setText(UserManager.get().getUser().name);
                mTvTime.setText(TimeUtils.getNowString().substring(0, 10));
                break;
            case STEP_DEPARTMENT_LEADER:
                break;
            case STEP_SCHOOL_MASTER:
                break;
            case STEP_SECRETARY:
                break;
            case STEP_FINANCE:
                break;
            case STEP_FINISH:
                mTitleBar.hideRightLayout();
                break;
        }
    }

    /** 当前一级的意见栏 */
    private View currentOpinionLayout() {
        View[] layouts = {mRlDepartmentOpinionLayout, mRlHeadmasterOpinionLayout, mRlSecretaryOpinionLayout, mRlFinancialOpinionLayout};
        return mStep >= STEP_DEPARTMENT_LEADER && mStep <= STEP_FINANCE ? layouts[mStep - 1] : null;
    }

    /**
     * Sends a verify request tagged with this activity. On success it leaves the screen and shows
     * a short toast. On error the form stays open and shows the server's message.
     */
    private void doSignature() {
        RequestParams params = new RequestParams();
        params.put("id", mData.id);

        OkGo.<HttpResponse>post(Urls.getBorrowVerifyUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        onBackPressed();
                        ToastUtil.shortToast(BorrowMoneyApplyForActivity.this, "审批完成");
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ToastUtil.shortToast(BorrowMoneyApplyForActivity.this, e.text);
                    }
                });
    }

    private void doFinishSubmit() {
        // When checkParams returns false, no request is built or sent.
        if (!checkParams()) {
            return;
        }

        // The form fields sent to the verify-up endpoint are the approval status, a suggestion, a
        // head and signature pair for each of the department, principal, division and finance
        // roles, and discuss.
        RequestParams params = new RequestParams();
        params.put("id", mData == null ? "" : mData.id);
        params.put("status", "1");
        params.put("suggest", mEtMark.getText().toString().trim());
        params.put("department_head", mEtDepartmentLeaderOpinion.getText().toString().trim());
        params.put("department_head_sign", mTvDepartmentSignature.getText().toString());
        params.put("principal_head", mEtSchoolMasterOpinion.getText().toString().trim());
        params.put("principal_sign", mTvHeadmasterSignature.getText().toString());
        params.put("division_head", mEtSecretaryOpinion.getText().toString().trim());
        params.put("division_head_sign", mTvSecretarySignature.getText().toString());
        params.put("finance_head", mTvFinanceOpinion.getText().toString());
        params.put("finance_head_sign", mTvFinancialSignature.getText().toString());
        params.put("discuss", "");
        // 申请内容，新建时使用
        params.put("id_number", mEtId.getText().toString().trim());
        params.put("budget", mEtApplyAmount.getText().toString().trim());
        params.put("use", mEtUse.getText().toString().trim());
        params.put("reason", mEtReason.getText().toString().trim());
        params.put("submit_obj", mTvApplyTarget.getText().toString());
        params.put("apply_time", mTvTime.getText().toString());
        params.put("forward", mRbBudgetOutside.isChecked() ? "预算外" : "预算内");
        params.put("comment", mEtMark.getText().toString().trim());
        OkGo.<HttpResponse>post(Urls.getBorrowVerifyUpUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        onBackPressed();
                        ToastUtil.shortToast(BorrowMoneyApplyForActivity.this, "审批完成");
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ToastUtil.shortToast(BorrowMoneyApplyForActivity.this, e.text);
                    }
                });
    }

    /**
     * Acts as the gate for doFinishSubmit; a false result stops the submission.
     */
    private boolean checkParams() {
        if (mStep != STEP_APPLY) {
            return true;
        }
        if (TextUtils.isEmpty(mEtApplyAmount.getText().toString().trim())) {
            ToastUtil.shortToast(this, "请输入借款金额");
            return false;
        }
        if (TextUtils.isEmpty(mEtUse.getText().toString().trim())) {
            ToastUtil.shortToast(this, "请输入借款用途");
            return false;
        }
        return true;
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_borrow_money_apply_for;
    }
}
