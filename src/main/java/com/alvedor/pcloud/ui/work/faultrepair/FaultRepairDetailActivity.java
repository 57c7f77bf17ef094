/*
 * Shows one fault-repair record fetched from the server. When the current user is the assigned
 * repairman of a record still in "wait" status, it also lets them enter a result, pick a
 * completion state and submit it. onCreate reads the record id from the intent and, if there is
 * one, posts it to the detail endpoint. The response fills mDetailData, and initData renders it
 * and decides whether editing is enabled. The title bar's right action calls toSubmit, which
 * checks the input, posts id, result and status back, and finishes the activity on success.
 */
package com.alvedor.pcloud.ui.work.faultrepair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.faultrepair.mode.RepairDetailBean;
import com.alvedor.pcloud.utils.EditTextUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class FaultRepairDetailActivity extends BaseActivity {

    /**
     * Intent extra holding the record id; without it no detail request is made and every view
     * keeps its layout default.
     */
    public final static String KEY_ID = "key_id";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_submit_person)
    TextView mSubmitPerson;
    @BindView(R.id.tv_department)
    TextView mDepartment;
    @BindView(R.id.tv_inbox_person)
    TextView mInboxPerson;
    @BindView(R.id.tv_fault_content)
    TextView mFaultContent;
    @BindView(R.id.et_input)
    EditText mInput;
    @BindView(R.id.tv_state)
    TextView mState;
    @BindView(R.id.v_select_state_layout)
    View mStateLayout;

    /**
     * Lets the anonymous listeners and callbacks below reach the activity as a Context.
     */
    private FaultRepairDetailActivity mActivity = this;
    private String mId;
    /**
     * Null until the detail response arrives; initData does nothing while it is null.
     */
    private RepairDetailBean.RepairData mDetailData;

    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, FaultRepairDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_fault_repair_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews dereferences mTitleBar, so the view binding must already have run by this
        // point.
        setupViews();

        mId = getIntent().getStringExtra(KEY_ID);
        // A missing or empty id skips the request entirely.
        if (!TextUtils.isEmpty(mId)) {
            getDetail();
        }
    }

    private void getDetail() {
        // The progress indicator is stopped on both the success and the error path below.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        // The request is tagged with this activity, so OkGo can cancel it together with other
        // requests sharing that tag.
        params.put("id", mId);
        OkGo.<RepairDetailBean>post(Urls.getRepairDetailUrl()).tag(this).params(params.getParams())
                .execute(new JsonCallback<RepairDetailBean>(RepairDetailBean.class) {
                    @Override
                    public void onSuccess(Response<RepairDetailBean> response) {
                        ProgressTools.stopProgress();
                        if (response != null) {
                            RepairDetailBean body = response.body();
                            // The record is stored before initData reads it from the field.
                            mDetailData = body.getData();
                            initData();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });

    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                toSubmit();
            }
        });
    }

    private void initData() {
        if (mDetailData == null) {
            return;
        }
        mName.setText(mDetailData.getName());
        mSubmitPerson.setText(mDetailData.getCreator_name());
        mDepartment.setText(mDetailData.getDepartment_name());
        mInboxPerson.setText(mDetailData.getRepairman_name());
        mFaultContent.setText(mDetailData.getReason());
        // Only status "accept" shows the completed label; every other status, "wait" included,
        // shows the not-completed label.
        if (mDetailData.getStatus().equals("accept")) {
            mState.setText("已完成");
        } else {
            mState.setText("未完成");
        }
        String result = mDetailData.getResult();
        // An empty result leaves the input as it already is.
        if (!TextUtils.isEmpty(result)) {
            mInput.setText(result);
        }

        // Only the assigned repairman may edit a repair that is still waiting
        String repairmanId = mDetailData.getRepairman_id();
        String userId = UserManager.get().getUser().userDetail.getId();
        // Editing needs both checks: status "wait" and the record's repairman id equal to the
        // logged-in user's id. Otherwise the input is made read-only, and the submit label and
        // state picker are never set up.
        if (mDetailData.getStatus().equals("wait") && repairmanId.equals(userId)) {
            EditTextUtils.setEditState(mInput, true);
            mTitleBar.showRightText("提交");
            mStateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bottom sheet offers two labels; the chosen item's tag is written into
                    // mState, and toSubmit later maps that text back to a status value.
                    new QMUIBottomSheet.BottomListSheetBuilder(mActivity)
                            .addItem("未完成")
                            .addItem("已完成")
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    mState.setText(tag);
                                }
                            })
                            .build()
                            .show();
                }
            });
        } else {
            EditTextUtils.setEditState(mInput, false);
        }
    }

    private void toSubmit() {
        // The text is trimmed, so input made only of whitespace counts as empty and blocks
        // submission.
        String content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast(mActivity, "请填写维修说明～");
            return;
        }
        // The status is read back from mState's text, so what gets sent depends on what initData
        // or the picker last put there.
        String state = mState.getText().toString().trim();
        if (TextUtils.isEmpty(state)) {
            ToastUtil.shortToast(mActivity, "请选择完成状态～");
            return;
        }
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        params.put("result", content);
        // Example: the completed label sends "accept"; any other text, such as the not-completed
        // label, sends "wait".
        params.put("status", state.equals("已完成") ? "accept" : "wait");
        OkGo.<HttpResponse>post(Urls.getRepairEditUrl()).tag(this).params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null) {
                            ToastUtil.shortToast(mActivity, "提交成功～");
                            // The activity closes only on a non-null response; on error it stays
                            // open and the typed result is kept.
                            mActivity.finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }
}
