/*
 * Hosts the lesson-fee request form across its approval stages. launchActivity puts an optional
 * ClassFeeCerBean and a step number into the Intent. onCreate reads them back in parseArguments,
 * then setupViews wires the title bar, the entry list and setupViewByStep. Lesson entries are
 * added by opening ClassFeeContentCreateActivity for a result and appending the returned
 * TuitionInfoBean to contents, the list the adapter displays. doSignature and doFinishSubmit post
 * through OkGo and, on success, leave the screen with a toast.
 */
package com.alvedor.pcloud.ui.work.classfee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.alvedor.pcloud.component.net.bean.classfee.ClassFeeCerBean;
import com.alvedor.pcloud.component.net.urls.UrlsClassFee;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.classfee.adapter.ClassFeeContentAdapter;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassFeeCreateActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.tv_apply_target)
    TextView mTvApplyTarget;
    @BindView(R.id.ll_apply_target)
    LinearLayout mLlApplyTarget;
    @BindView(R.id.et_apply_amount)
    EditText mEtApplyAmount;
    @BindView(R.id.tv_apply_department)
    TextView mTvApplyDepartment;
    @BindView(R.id.ll_apply_department)
    LinearLayout mLlApplyDepartment;
    @BindView(R.id.tv_apply_user)
    TextView mTvApplyUser;
    @BindView(R.id.ll_apply_user)
    LinearLayout mLlApplyUser;
    @BindView(R.id.et_use)
    EditText mEtUse;
    @BindView(R.id.rb_budget_within)
    RadioButton mRbBudgetWithin;
    @BindView(R.id.rb_budget_outside)
    RadioButton mRbBudgetOutside;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;

    @BindView(R.id.rl_department_opinion_layout)
    RelativeLayout mRlDepartmentOpinionLayout;
    @BindView(R.id.et_department_leader_opinion)
    EditText mEtDepartmentLeaderOpinion;
    @BindView(R.id.tv_department_signature)
    TextView mTvDepartmentSignature;
    @BindView(R.id.rl_headmaster_opinion_layout)
    RelativeLayout mRlHeadmasterOpinionLayout;
    @BindView(R.id.et_school_master_opinion)
    EditText mEtSchoolMasterOpinion;
    @BindView(R.id.tv_headmaster_signature)
    TextView mTvHeadmasterSignature;
    @BindView(R.id.rl_secretary_opinion_layout)
    RelativeLayout mRlSecretaryOpinionLayout;
    @BindView(R.id.et_secretary_opinion)
    EditText mEtSecretaryOpinion;
    @BindView(R.id.tv_secretary_signature)
    TextView mTvSecretarySignature;
    @BindView(R.id.rl_financial_opinion_layout)
    LinearLayout mRlFinancialOpinionLayout;
    @BindView(R.id.tv_finance_opinion)
    TextView mTvFinanceOpinion;
    @BindView(R.id.tv_financial_signature)
    TextView mTvFinancialSignature;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_start_note_right)
    ImageView iv_start_note_right;

    /**
     * Built over contents in setupViews; onActivityResult appends to contents and then calls
     * notifyDataSetChanged on this adapter.
     */
    private ClassFeeContentAdapter contentAdapter;

    /**
     * The record passed in by the launcher; it is null when the screen is started through the
     * no-argument launchActivity.
     */
    private ClassFeeCerBean mData;
    /**
     * Holds the current stage, one of the STEP_ constants below. It starts as STEP_APPLY and is
     * overwritten from the Intent in parseArguments.
     */
    private int mStep = STEP_APPLY;
    /**
     * Holds entries in the order they came back from the entry screen. The list starts empty, and
     * a repeated entry is kept as a separate row.
     */
    private List<ClassFeeCerBean.TuitionInfoBean> contents = new ArrayList<>();

    /**
     * 进程创建申请，
     */
    public static final int STEP_APPLY = 0;
    /**
     * 部门审批
     */
    public static final int STEP_DEPARTMENT_LEADER = 1;
    /**
     * 校长审批
     */
    public static final int STEP_SCHOOL_MASTER = 2;
    /**
     * 校办审批
     */
    public static final int STEP_SECRETARY = 3;
    /**
     * 财务审批
     */
    public static final int STEP_FINANCE = 4;
    /**
     * 会议定夺
     */
    public static final int STEP_MEETING = 5;
    /**
     * 办理完毕
     */
    public static final int STEP_FINISH = 6;

    /**
     * Request code for ClassFeeContentCreateActivity; onActivityResult handles only results that
     * carry this code.
     */
    public static final int INTENT_TO_ADD_CONTENT = 1008;

    public static void launchActivity(@NonNull Context context){
        // Starts a blank application at STEP_APPLY with no record attached.
        launchActivity(context, STEP_APPLY, null);
    }

    /**
     * 跳转到详情页
     */
    public static void launchActivity(@NonNull Context context,int step ,@Nullable ClassFeeCerBean data) {
        Intent intent = new Intent(context, ClassFeeCreateActivity.class);
        // parseArguments reads both extras back under these exact keys, so the two places must
        // stay in step.
        intent.putExtra("com.pcloud.arg_data", data);
        intent.putExtra("com.pcloud.arg_number",step);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed before setupViews so that setupViewByStep sees the step from the
        // Intent rather than the field's default.
        parseArguments();
        setupViews();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_classfee_create;
    }

    private void parseArguments() {
        mData = (ClassFeeCerBean) getIntent().getSerializableExtra("com.pcloud.arg_data");
        // A missing step extra falls back to STEP_APPLY; any other int is kept as given.
        mStep = getIntent().getIntExtra("com.pcloud.arg_number", STEP_APPLY);
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                doFinishSubmit();
            }
        });

        contentAdapter = new ClassFeeContentAdapter(this,contents);
        // Rows are separated by a divider inset 16f on the left and right.
        RecyclerViewDivider itemDecoration = new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setMarginLeft(16f)
                .setMarginRight(16f)
                .build();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(contentAdapter);

        setupViewByStep();
    }

    /**
     * 根据步骤设置界面
     */
    private void setupViewByStep() {
        // 每一级的意见栏从该级起显示，只有当前一级可填写
        mRlDepartmentOpinionLayout.setVisibility(mStep >= STEP_DEPARTMENT_LEADER ? View.VISIBLE : View.GONE);
        mRlHeadmasterOpinionLayout.setVisibility(mStep >= STEP_SCHOOL_MASTER ? View.VISIBLE : View.GONE);
        mRlSecretaryOpinionLayout.setVisibility(mStep >= STEP_SECRETARY ? View.VISIBLE : View.GONE);
        mRlFinancialOpinionLayout.setVisibility(mStep >= STEP_FINANCE ? View.VISIBLE : View.GONE);
        mEtDepartmentLeaderOpinion.setEnabled(mStep == STEP_DEPARTMENT_LEADER);
        mEtSchoolMasterOpinion.setEnabled(mStep == STEP_SCHOOL_MASTER);
        mEtSecretaryOpinion.setEnabled(mStep == STEP_SECRETARY);
        for (EditText et : new EditText[]{mEtId, mEtApplyAmount, mEtUse}) {
            et.setEnabled(mStep == STEP_APPLY);
        }
        iv_start_note_right.setVisibility(mStep == STEP_APPLY ? View.VISIBLE : View.GONE);
        if (mData != null && mData.getData() != null) {
            ClassFeeCerBean.DataBean d = mData.getData();
            mEtId.setText(d.getId_number());
            mEtApplyAmount.setText(d.getBudget());
            mEtUse.setText(d.getUse());
            mTvApplyUser.setText(d.getApplicant());
            mTvApplyDepartment.setText(d.getDepartment_id());
            mTvApplyTarget.setText(d.getSubmit_obj());
            mTvTime.setText(d.getApply_time());
            mRbBudgetOutside.setChecked("预算外".equals(d.getForward()));
            mEtDepartmentLeaderOpinion.setText(d.getDepartment_head());
            mTvDepartmentSignature.setText(d.getDepartment_sign());
            mEtSchoolMasterOpinion.setText(d.getPrincipal_head());
            mTvHeadmasterSignature.setText(d.getPrincipal_sign());
            mEtSecretaryOpinion.setText(d.getDivision_head());
            mTvSecretarySignature.setText(d.getDivision_sign());
            mTvFinanceOpinion.setText(d.getFinance_head());
            mTvFinancialSignature.setText(d.getFinance_sign());
            if (mData.getTuitionInfo() != null) {
                contents.addAll(mData.getTuitionInfo());
                contentAdapter.notifyDataSetChanged();
            }
        }
        // Each case matches one STEP_ constant, so a step outside 0 to 6 matches none and leaves
        // the views as the layout defines them.
        switch (mStep) {
            case STEP_APPLY: //申请阶段
                mTvApplyUser.setText(UserManager.get().getUser().name);
                mTvTime.setText(TimeUtils.getNowString().substring(0, 10));
                break;
            case STEP_DEPARTMENT_LEADER: // 部门负责人阶段
                break;
            case STEP_SCHOOL_MASTER:
                break;
            case STEP_SECRETARY:
                break;
            case STEP_FINANCE:
                break;
            case STEP_MEETING:
                break;
            case STEP_FINISH:
                mTitleBar.hideRightLayout();
                break;
        }
    }


    @OnClick({R.id.ll_apply_target, R.id.ll_apply_department, R.id.ll_apply_user, R.id.ll_time, R.id.tv_department_signature, R.id.tv_headmaster_signature, R.id.tv_secretary_signature, R.id.tv_financial_signature})
    public void onViewClicked(View view) {
        // A single handler serves all eight ids listed in the annotation and branches on getId.
        switch (view.getId()) {
            case R.id.ll_apply_target:
                break;
            case R.id.ll_apply_department:
                break;
            case R.id.ll_apply_user:
                break;
            case R.id.ll_time:
                break;
            case R.id.tv_department_signature: // 当前一级点签名直接签名通过
                if (mStep == STEP_DEPARTMENT_LEADER) doSignature();
                break;
            case R.id.tv_headmaster_signature:
                if (mStep == STEP_SCHOOL_MASTER) doSignature();
                break;
            case R.id.tv_secretary_signature:
                if (mStep == STEP_SECRETARY) doSignature();
                break;
            case R.id.tv_financial_signature:
                if (mStep == STEP_FINANCE) doSignature();
                break;
        }
    }

    private void doSignature(){
        RequestParams params = new RequestParams();
        params.put("id",mData.getData().getId());

        // tag(this) labels the request with the activity, so OkGo can find it by that tag, for
        // example to cancel it.
        OkGo.<HttpResponse>post(UrlsClassFee.getClassFeeCer())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        // On success the screen is left through onBackPressed first, and then a
                        // completion toast is shown with the activity as its Context.
                        onBackPressed();
                        ToastUtil.shortToast(ClassFeeCreateActivity.this,"审批完成");
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(ClassFeeCreateActivity.this,error.text);
                    }
                });
    }

    private void doFinishSubmit(){
        // checkParams is the only gate before posting.
        if(!checkParams()){
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id",mData == null ? "" : mData.getData().getId());
        params.put("status","1");
        params.put("suggest","");
        params.put("department_head",mEtDepartmentLeaderOpinion.getText().toString().trim());
        params.put("department_head_sign",mTvDepartmentSignature.getText().toString());
        params.put("principal_head",mEtSchoolMasterOpinion.getText().toString().trim());
        params.put("principal_sign",mTvHeadmasterSignature.getText().toString());
        params.put("division_head",mEtSecretaryOpinion.getText().toString().trim());
        params.put("division_head_sign",mTvSecretarySignature.getText().toString());
        params.put("finance_head",mTvFinanceOpinion.getText().toString());
        params.put("finance_head_sign",mTvFinancialSignature.getText().toString());
        params.put("discuss","");
        // 申请内容和课时明细，新建时使用
        params.put("id_number",mEtId.getText().toString().trim());
        params.put("budget",mEtApplyAmount.getText().toString().trim());
        params.put("use",mEtUse.getText().toString().trim());
        params.put("submit_obj",mTvApplyTarget.getText().toString());
        params.put("apply_time",mTvTime.getText().toString());
        params.put("forward",mRbBudgetOutside.isChecked() ? "预算外" : "预算内");
        params.put("tuitionInfo",new Gson().toJson(contents));

        // Uses the same tagging and success handling as doSignature; a new request goes to the
        // add endpoint, an approval to verifyup.
        OkGo.<HttpResponse>post(mData == null ? UrlsClassFee.getClassFeeAdd() : UrlsClassFee.getClassFeeCer())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        onBackPressed();
                        ToastUtil.shortToast(ClassFeeCreateActivity.this,"审批完成");
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(ClassFeeCreateActivity.this,error.text);
                    }
                });
    }

    @OnClick(R.id.iv_start_note_right)
    void addContent(){
        // Opens the entry screen with a request code, so its RESULT_OK and "data" extra come back
        // to onActivityResult below. ClassFeeContentCreateActivity.launchActivity would not return
        // a result.
        Intent intent = new Intent(this,ClassFeeContentCreateActivity.class);
        startActivityForResult(intent,INTENT_TO_ADD_CONTENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as leaving the entry screen with back, is dropped
        // before the request code is checked.
        if (resultCode != Activity.RESULT_OK) return;


        if (requestCode == INTENT_TO_ADD_CONTENT){ // 添加课时信息
            // A null Intent or an extra of another type throws inside the try. The catch prints
            // the stack trace and leaves contents unchanged.
            try {
                Serializable serializableExtra = data.getSerializableExtra("data");
                if (serializableExtra != null){
                    ClassFeeCerBean.TuitionInfoBean info = (ClassFeeCerBean.TuitionInfoBean) serializableExtra;
                    contents.add(info);
                    // The adapter is told to redraw after each append so the new entry shows at
                    // the end of the list.
                    contentAdapter.notifyDataSetChanged();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 校验参数
     */
    private boolean checkParams() {
        if (mStep != STEP_APPLY) {
            return true;
        }
        if (TextUtils.isEmpty(mEtUse.getText().toString().trim())) {
            ToastUtil.shortToast(this, "请输入报销事由");
            return false;
        }
        if (TextUtils.isEmpty(mEtApplyAmount.getText().toString().trim())) {
            ToastUtil.shortToast(this, "请输入报销金额");
            return false;
        }
        if (contents.isEmpty()) {
            ToastUtil.shortToast(this, "请添加课时信息");
            return false;
        }
        return true;
    }
}
