/*
 * Builds funding-application forms at runtime and submits them together. onCreate adds one form
 * per index in the "key_data" int array; the add button appends more, and each form's delete label
 * removes it. FORM_NAMES, FORM_KEYS and FORM_FIELDS are parallel arrays indexed by one form type,
 * which each form keeps as its tag. checkData reads every form, groups the values under FORM_KEYS,
 * adds the reviewer id and converts the result to FundingApplyRequest through Gson. submitData
 * then posts that as JSON. The reviewer arrives through onActivityResult.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.process.ProcessDetailActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailData;
import com.alvedor.pcloud.ui.work.fundingmanage.mode.FundingApplyRequest;
import com.alvedor.pcloud.utils.MoneytUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 经费申请：按列表页勾选的单据类型（key_data，下标同 FundingApplyAndAuditListActivity 的选项）逐张填写，
 * 选择审核人后以 FundingApplyRequest 提交
 */
public class FundingApplyActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.tv_shenheren)
    TextView mShenHeRen;

    /**
     * Used as the Context inside anonymous callbacks, where this would mean the inner class.
     */
    private FundingApplyActivity mActivity = this;

    /**
     * A name's index is its form type; FORM_KEYS and FORM_FIELDS must keep the same order and
     * length, since one type indexes all three. For example, type 3 is the loan form, keyed "jkd".
     */
    private static final String[] FORM_NAMES = {"报销单", "经费申请单", "出差审批单", "借款单", "差旅费报销单"};
    /** FundingApplyRequest 中各单据列表的字段名 */
    private static final String[] FORM_KEYS = {"bxd", "jfsqd", "cxsp", "jkd", "lfbxd"};
    /** 每种单据要填的字段（字段名|标题），标题带“*”的可不填；*_money_amount 填写后换算出对应的大写金额 */
    private static final String[][] FORM_FIELDS = {
            {"bx_date_reimbur|报销日期", "bx_content|报销内容", "bx_jf_category|经费类别", "bx_money_amount|金额（元）", "bx_voucher|单据张数", "bx_mark|备注*"},
            {"jf_date_application|申请日期", "jf_purpose|经费用途", "jf_money_amount|金额（元）", "jf_remarks|备注*"},
            {"cx_personnels|出差人员", "cx_zhiwu|职务", "cx_place|出差地点", "cx_cause|出差事由", "cx_s_time|开始时间", "cx_e_time|结束时间", "cx_remarks|备注*"},
            {"jk_date_application|借款日期", "jk_borrower|借款人", "jk_purpose|借款用途", "jk_money_amount|金额（元）", "jk_explain|说明*"},
            {"lf_cause|出差事由", "lf_s_place1|出发地点", "lf_e_place1|到达地点", "lf_s_time1|出发时间", "lf_e_time1|返回时间", "lf_days|天数", "lf_money_amount|金额（元）", "lf_remarks|备注*"}};

    private static final int SELECT_SHENHEREN = 10010;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_funding_apply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        // A missing extra leaves the screen with no forms; out-of-range entries are dropped by
        // addForm.
        int[] types = getIntent().getIntArrayExtra("key_data");
        if (types != null) {
            for (int type : types) {
                addForm(type);
            }
        }
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the reviewer picker for the user's company; the pick is read in
            // onActivityResult under SELECT_SHENHEREN.
            case R.id.v_shenheren_layout:
                Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intent, SELECT_SHENHEREN);
                break;
            case R.id.tv_add_btn:
                showAddDialog();
                break;
            case R.id.tv_look_process:
                lookProcess();
                break;
            case R.id.tv_submit:
                checkData();
                break;
        }
    }

    /**
     * Lists every name in FORM_NAMES order, so the tapped position is the form type. The same type
     * may be added more than once.
     */
    private void showAddDialog() {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
        for (String name : FORM_NAMES) {
            builder.addItem(name);
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                addForm(position);
            }
        });
        builder.build().show();
    }

    /**
     * 添加一张单据：标题、删除按钮和各字段的输入框，输入框的 tag 为字段名
     */
    private void addForm(int type) {
        // Rejects indices outside the three arrays, which would otherwise throw below.
        if (type < 0 || type >= FORM_NAMES.length) return;
        final LinearLayout form = new LinearLayout(mActivity);
        form.setOrientation(LinearLayout.VERTICAL);
        // The type tag lets checkData map this form back to its name and its request key.
        form.setTag(type);
        // 8dp in pixels, e.g. 16 at density 2.0.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        LinearLayout titleRow = new LinearLayout(mActivity);
        TextView title = new TextView(mActivity);
        title.setText(FORM_NAMES[type]);
        title.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 lets the title fill the row and pushes the delete label to the
        // right.
        titleRow.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView delete = new TextView(mActivity);
        delete.setText("删除");
        delete.setPadding(pad, pad, pad, pad);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentLayout.removeView(form);
            }
        });
        titleRow.addView(delete);
        // The title row is child 0; checkData starts at child 1 to skip it, so nothing else may go
        // before the fields.
        form.addView(titleRow);

        TextView bigMoney = null;
        for (String field : FORM_FIELDS[type]) {
            // The pipe is escaped because split takes a regex; f[0] is the tag and JSON key, and
            // f[1] is the label.
            String[] f = field.split("\\|");
            final EditText edit = new EditText(mActivity);
            edit.setTag(f[0]);
            // The "（选填）" suffix is what checkData tests to let the field stay empty.
            edit.setHint(f[1].endsWith("*") ? f[1].substring(0, f[1].length() - 1) + "（选填）" : f[1]);
            form.addView(edit);
            // A money field gets decimal input, EditInputFilter and a following TextView tagged
            // with the "_big_money_amount" suffix, so the uppercase amount is submitted too.
            // Because that view is not an EditText, it is never required.
            if (f[0].endsWith("_money_amount")) {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edit.setFilters(new android.text.InputFilter[]{new EditInputFilter()});
                bigMoney = new TextView(mActivity);
                bigMoney.setTag(f[0].replace("_money_amount", "_big_money_amount"));
                bigMoney.setHint("大写金额");
                bigMoney.setPadding(pad, pad, pad, pad);
                form.addView(bigMoney);
                final TextView big = bigMoney;
                edit.addTextChangedListener(new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(android.text.Editable s) {
                        String money = s.toString().trim();
                        // An empty string or a lone "." would make new BigDecimal throw, so both
                        // just clear the text; any other input, e.g. "12.5", is converted by
                        // moneyToChinese.
                        big.setText(TextUtils.isEmpty(money) || money.equals(".") ? "" : MoneytUtils.moneyToChinese(new BigDecimal(money)));
                    }
                });
            }
        }
        mContentLayout.addView(form);
    }

    /**
     * 申请流程：申请人提交，审核人审核
     */
    private void lookProcess() {
        // Builds a two-step preview from the current state: the user as submitter, then the chosen
        // reviewer or a placeholder if none is picked yet.
        ProcessDetailData data = new ProcessDetailData();
        List<ProcessDetailData.ProcessData> list = new ArrayList<>();
        ProcessDetailData.ProcessData apply = data.new ProcessData();
        apply.setTitle("提交申请");
        apply.setName(UserManager.get().getUser().name);
        apply.setDes("待提交");
        list.add(apply);
        ProcessDetailData.ProcessData audit = data.new ProcessData();
        audit.setTitle("审核");
        audit.setName(TextUtils.isEmpty(mShenHeRen.getText()) ? "未选择审核人" : mShenHeRen.getText().toString());
        audit.setDes("待审核");
        list.add(audit);
        data.setList(list);
        Intent intent = new Intent(mActivity, ProcessDetailActivity.class);
        intent.putExtra("key_data", data);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name and id come from the SelectedFriendsManager singleton, not from the returned
        // intent. Only the first selected name is shown, and the id kept as the tag becomes
        // manager_id in checkData.
        if (resultCode != RESULT_OK || requestCode != SELECT_SHENHEREN) return;
        mShenHeRen.setText(SelectedFriendsManager.getInstance().getSelectedNames().get(0));
        mShenHeRen.setTag(SelectedFriendsManager.getInstance().getSelectedId());
    }

    private void checkData() {
        // Counts the forms currently in the container, so deleted forms are already excluded.
        int count = mContentLayout.getChildCount();
        if (count == 0) {
            ToastUtil.shortToast(mActivity, "请添加申请单");
            return;
        }
        // Forms of a repeated type append to one list, e.g. two reimbursement forms give "bxd" a
        // list of two maps.
        Map<String, Object> forms = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            LinearLayout form = (LinearLayout) mContentLayout.getChildAt(i);
            int type = (int) form.getTag();
            Map<String, String> values = new LinkedHashMap<>();
            // Each child after the title row is either an EditText or a big-amount TextView, and
            // both are read as a TextView.
            for (int j = 1; j < form.getChildCount(); j++) {
                TextView field = (TextView) form.getChildAt(j);
                String value = field.getText().toString().trim();
                String hint = String.valueOf(field.getHint());
                // Only EditText fields are checked, and stops at the first empty required one; an
                // empty optional field is still sent as "".
                if (field instanceof EditText && TextUtils.isEmpty(value) && !hint.endsWith("（选填）")) {
                    ToastUtil.shortToast(mActivity, "请输入" + FORM_NAMES[type] + "的" + hint);
                    return;
                }
                values.put((String) field.getTag(), value);
            }
            List<Map<String, String>> list = (List<Map<String, String>>) forms.get(FORM_KEYS[type]);
            if (list == null) {
                list = new ArrayList<>();
                forms.put(FORM_KEYS[type], list);
            }
            list.add(values);
        }
        // Checked only after every form passes, so a missing reviewer is reported last.
        if (TextUtils.isEmpty(mShenHeRen.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择审核人");
            return;
        }
        forms.put("manager_id", mShenHeRen.getTag());
        Gson gson = new Gson();
        // The tree round trip maps the map's keys onto FundingApplyRequest fields by name; keys
        // with no matching field are dropped.
        submitData(gson.fromJson(gson.toJsonTree(forms), FundingApplyRequest.class));
    }

    private void submitData(FundingApplyRequest request) {
        ProgressTools.startProgress(mActivity);
        HttpParams params = new HttpParams();
        // The whole request is serialized again and sent as a single "param" form field.
        params.put("param", new Gson().toJson(request));
        OkGo.<HttpResponse>post(Urls.fundingApplytUrl())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // Finishes only when a body came back; otherwise the progress stops and
                        // the screen stays open.
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }
}
