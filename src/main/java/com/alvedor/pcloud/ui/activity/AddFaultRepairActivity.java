/*
 * Screen for submitting a repair report made of an item name and a reason. setupViews wires the
 * title bar: left closes the screen, right runs sendRequest. sendRequest validates both inputs, posts
 * them to the create-repair endpoint and closes the screen once the server accepts them.
 * launchActivity passes no extras, so the screen always starts with empty fields.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.model.ClassFeesListBean;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class AddFaultRepairActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.et_content)
    EditText mContent;

    private ClassFeesListBean.ClassFeesItem mData;

    /**
     * Starts the screen with a bare Intent; no data is handed over.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AddFaultRepairActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_add_fault_repair;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                sendRequest();
            }
        });
    }

    /**
     * Validates in order, name first, then reason; the first empty value shows a toast and
     * returns, so no request is sent and no progress indicator is left running.
     */
    private void sendRequest() {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast(this, "请输入物品名");
            return;
        }
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast(this, "请描述报修原因");
            return;
        }
        // Progress starts only after both checks pass; each callback below stops it before showing
        // a toast.
        ProgressTools.startProgress(this);
        RequestParams requestParams = new RequestParams();
        // The trimmed inputs go out under the keys "name" and "reason".
        requestParams.put("name", name);
        requestParams.put("reason", content);
        String url = Urls.getCreateRepairUrl();
        // tag(this) labels the request with this activity so OkGo can cancel it by that tag.
        OkGo.<HttpResponse>post(url)
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        // Success stops the progress, toasts and closes the screen.
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(AddFaultRepairActivity.this, "报修成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // An error keeps the screen open with the inputs intact and shows the
                        // server's error text.
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(AddFaultRepairActivity.this, error.text);
                    }
                });
    }

}
