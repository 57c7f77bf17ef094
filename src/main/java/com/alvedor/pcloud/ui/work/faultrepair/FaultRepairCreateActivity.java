/*
 * Collects a new repair request and posts it to the server. The submitter name comes from the
 * current user. The recipient is picked in the friend/department selector: its id is kept as the
 * tag of the recipient TextView and read back at submit time. The title bar's right button runs
 * checkData. checkData checks the fields in order, fills one reused request object and calls
 * submitData only when all fields pass. A successful post closes the screen.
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
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.faultrepair.mode.FaultRepairCreateRequest;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class FaultRepairCreateActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.tv_submit_person)
    TextView mSubmitPerson;
    @BindView(R.id.tv_inbox_person)
    TextView mInboxPerson;
    @BindView(R.id.et_input_content)
    EditText mContent;

    private FaultRepairCreateActivity mActivity = this;
    private FaultRepairCreateRequest mRequest;
    /**
     * Matched in onActivityResult to tell the selector's result apart from any other.
     */
    private final int REQUEST_INBOX_PERSON = 10013;


    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, FaultRepairCreateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // 取出申请人名字
        UserInfoBean detail = UserManager.get().getUser().userDetail;
        mSubmitPerson.setText(detail.getName());

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                FaultRepairCreateActivity.this.finish();
            }

            @Override
            public void onClickRight() {
                checkData();
            }
        });
    }

    @OnClick(R.id.v_inbox_person_layout)
    void onClick(View view) {
        if (view.getId() == R.id.v_inbox_person_layout) {
            Intent intent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
            // The selector is limited to the current user's company.
            intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
            startActivityForResult(intent, REQUEST_INBOX_PERSON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the earlier recipient and its tag unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_INBOX_PERSON) {
            // Only the first selected name is shown, while the id comes from the manager's own
            // getter; both are read from the shared SelectedFriendsManager state after the
            // selector returns.
            String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
            String id = SelectedFriendsManager.getInstance().getSelectedId();
            mInboxPerson.setText(name);
            // The tag carries the id to checkData, since the shown text is only the name.
            mInboxPerson.setTag(id);
        }
    }

    private void checkData() {
        // Created once and reused, so a retry after a failed check or post overwrites the same
        // fields.
        if (mRequest == null)
            mRequest = new FaultRepairCreateRequest();
        String objName = mName.getText().toString().trim();
        // Checks run in screen order and stop at the first empty field; for example, an empty name
        // shows only the first toast, even if the content is also empty.
        if (TextUtils.isEmpty(objName)) {
            ToastUtil.shortToast(this, "请输入物品名称");
            return;
        } else {
            mRequest.setName(objName);
        }
        String inboxPersonText = mInboxPerson.getText().toString().trim();
        // Emptiness is judged from the shown text; the id sent is whatever tag the selector result
        // set.
        if (TextUtils.isEmpty(inboxPersonText)) {
            ToastUtil.shortToast(this, "请选择收件人");
            return;
        } else {
            String toId = (String) mInboxPerson.getTag();
            mRequest.setRepairman_id(toId);
        }
        String reason = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.shortToast(this, "请输入问题描述");
            return;
        } else {
            mRequest.setReason(reason);
        }

        submitData();
    }

    private void submitData() {
        ProgressTools.startProgress(mActivity);
        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        // The whole request object is sent as one JSON string in a single "param" form field.
        params.put("param", gson.toJson(mRequest));
        PostRequest postRequest = OkGo.post(Urls.getCreateRepairUrl())
                .tag(this)
                .params(params);
        postRequest.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // The screen closes only when a body arrives; after that, FaultRepairActivity's
                // onResume reloads the list from page 0.
                if (response != null && response.body() != null) {
                    ToastUtil.shortToast(FaultRepairCreateActivity.this, "提交成功");
                    FaultRepairCreateActivity.this.finish();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // On error the progress is stopped and the form stays filled, so the user can
                // submit again.
                ProgressTools.stopProgress();
                ToastUtil.shortToast(FaultRepairCreateActivity.this, error.text);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_fault_repair_create;
    }
}
