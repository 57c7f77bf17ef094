/*
 * Submits a completion note for the record given by devide_id. launchActivity puts that id in the
 * intent, and onCreate reads it back before wiring the title bar. The right title button calls
 * createResource, which checks the text, shows a progress indicator and posts done_text, devide_id
 * and done_type to the URL from UrlsMeetingManage.getMeetingBanJie. On success it shows a toast
 * and closes the screen. On error it hides the progress and shows the error text, and the screen
 * stays open for another try.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 会议办理情况
 */
public class MeetingBanLiQingKuangActivity extends BaseActivity {
    /**
     * Private key, so only launchActivity can supply the id; a start from anywhere else leaves
     * devide_id null.
     */
    private final static String MEETINGBANLIQINGKUANGACTIVITY_DEVIDE_ID = "meetingbanliqingkuangactivity_devide_id";
    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.et_content) EditText et_title;
    @BindView(R.id.rb_yes) RadioButton rb_yes;

    private String devide_id;

    /**
     * The argument is stored under the same extra key that onCreate reads.
     */
    public static void launchActivity(@NonNull Context context, String device_id) {
        Intent intent = new Intent(context, MeetingBanLiQingKuangActivity.class);
        intent.putExtra(MEETINGBANLIQINGKUANGACTIVITY_DEVIDE_ID, device_id);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_banli_qingkuang;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and later sent unchanged as the devide_id request parameter.
        devide_id = getIntent().getStringExtra(MEETINGBANLIQINGKUANGACTIVITY_DEVIDE_ID);
        setupViews();
    }

    void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                createResource();
            }
        });
    }

    private void createResource() {
        String doneText = et_title.getText().toString().trim();
        // The text was trimmed, so whitespace-only input is rejected here; no request is sent and
        // no progress is shown.
        if (TextUtils.isEmpty(doneText)) {
            ToastUtil.shortToast(this, "请输入办结提示");
            return;
        }
        // Progress starts only after validation, and both onSuccess and onError stop it, so every
        // finished request clears it.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("done_text", doneText);
        params.put("devide_id", devide_id);
        // Sends "y" only when rb_yes is checked; any other state, including no choice, sends "n".
        params.put("done_type", rb_yes.isChecked() ? "y" : "n");
        // The request is tagged with this activity, so it can be cancelled by that tag through
        // OkGo.
        OkGo.<HttpResponse>post(UrlsMeetingManage.getMeetingBanJie())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // Any exception from the toast or finish is printed rather than thrown out
                        // of the callback.
                        try {
                            ToastUtil.shortToast(MeetingBanLiQingKuangActivity.this, "提交成功");
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // The server error text is shown as-is and the screen stays open, so the
                        // user can edit and submit again.
                        ToastUtil.shortToast(MeetingBanLiQingKuangActivity.this, error.text);
                    }
                });
    }
}
