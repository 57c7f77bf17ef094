/*
 * Loads the reports filed for one division of a job task, shows them as a single block of text,
 * and lets the user file another. Both calls send the same pair, the work id and devide_id, read
 * once from the launching intent in onCreate. getData runs at start and again after every
 * successful submit, so a new report shows up once it is accepted.
 */
package com.alvedor.pcloud.ui.work.jobtask;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.dothing.DoThingReplysBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 分工的处理情况：列出已上报的处理情况，可再上报一条
 */
public class TaskHandleDetailActivity extends BaseActivity {

    TitleBar mTitleBar;
    TextView mHandleList;
    EditText mInput;

    /**
     * Read from the extras "key_work_id" and "key_work_ma_id"; a launcher that omits them leaves
     * these fields null.
     */
    private String mWorkId;
    private String mDevideId;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_task_handle_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = findViewById(R.id.title_bar);
        mHandleList = findViewById(R.id.tv_content);
        mInput = findViewById(R.id.et_content);
        mWorkId = getIntent().getStringExtra("key_work_id");
        mDevideId = getIntent().getStringExtra("key_work_ma_id");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                submit();
            }
        });
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.put("id", mWorkId);
        params.put("devide_id", mDevideId);
        OkGo.<DoThingReplysBean>post(Urls.jobTaskHandleDetailUrl()).tag(this).params(params.getParams())
                .execute(new JsonCallback<DoThingReplysBean>(DoThingReplysBean.class) {
                    @Override
                    public void onSuccess(Response<DoThingReplysBean> response) {
                        // Each report becomes the name, two spaces, the time, a newline, the
                        // content and another newline. For example, entries (A, t1, x) and (B, t2,
                        // y) give "A  t1\nx\nB  t2\ny\n", and the trim below cuts it to end at y.
                        StringBuilder text = new StringBuilder();
                        if (response.body().getList() != null) {
                            for (DoThingReplysBean.Bean bean : response.body().getList()) {
                                text.append(bean.getManager_name()).append("  ").append(bean.getTime())
                                        .append("\n").append(bean.getContent()).append("\n");
                            }
                        }
                        // The empty check runs before trimming, so a null or empty list shows the
                        // placeholder. Entries made only of empty strings still add separators and
                        // end up as blank text after the trim.
                        mHandleList.setText(text.length() == 0 ? "暂无处理情况" : text.toString().trim());
                    }

                    // A failed load leaves whatever text was shown before.
                    @Override
                    public void onError(@NonNull Error e) {
                        ToastUtil.shortToast(TaskHandleDetailActivity.this, e.text);
                    }
                });
    }

    private void submit() {
        // Trimmed first, so input of only spaces counts as empty and no request is sent.
        String content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast(this, "请输入处理情况");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id", mWorkId);
        params.put("devide_id", mDevideId);
        params.put("content", content);
        OkGo.<HttpResponse>post(Urls.jobTaskHandleAddlUrl()).tag(this).params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ToastUtil.shortToast(TaskHandleDetailActivity.this, "提交成功");
                        // The box is cleared and the list reloaded only on success, so after an
                        // error the typed text stays for a retry.
                        mInput.setText("");
                        getData();
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ToastUtil.shortToast(TaskHandleDetailActivity.this, e.text);
                    }
                });
    }
}
