/*
 * Collects feedback text and sends it to the server. onCreate finds the input box and wires the
 * title bar: the left button closes the page and the right button calls submit. submit trims the
 * text, refuses empty input with a toast and posts the content. On success it shows a toast and
 * closes the page; on error the page stays open with the text kept.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 我的 -> 意见反馈：填写意见后提交
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Feedback input box, found in onCreate. submit reads it when the right title-bar button is
     * tapped.
     */
    private EditText mContent;

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContent = findViewById(R.id.et_content);
        ((TitleBar) findViewById(R.id.title_bar)).setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming first means input of only spaces counts as empty and is never sent.
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast(this, "请输入反馈内容");
            return;
        }
        OkGo.<HttpResponse>post(Urls.getFeedBackUrl())
                .tag(this)
                .params(new RequestParams().put("content", content).getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ToastUtil.shortToast(FeedbackActivity.this, "提交成功");
                        // The page closes only on success, so after an error the user can retry
                        // without retyping.
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(FeedbackActivity.this, error.text);
                    }
                });
    }
}
