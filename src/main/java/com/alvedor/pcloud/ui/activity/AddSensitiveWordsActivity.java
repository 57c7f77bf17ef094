/*
 * Creates a new sensitive word or edits an existing one, depending on whether the launching intent
 * carried an item under KEY_DATA. onCreate reads that item into mData and pre-fills the input.
 * toSubmit later uses mData to choose the edit or create URL and, when editing, adds the item's
 * id. Success shows a toast and closes the screen; failure keeps it open and shows the server's
 * error text.
 */
package com.alvedor.pcloud.ui.activity;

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
import com.alvedor.pcloud.ui.model.SensitiveWordsListBean;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class AddSensitiveWordsActivity extends BaseActivity {
    /**
     * Extra key for a serializable item to edit; callers leave it out to create a new word.
     */
    public static final String KEY_DATA = "key_data";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_input)
    EditText mInput;

    private SensitiveWordsListBean.SensitiveWordsItem mData;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_add_sensitive_words;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // This runs after setupViews, which works because the title-bar listener only reads mData
        // when tapped. getSerializableExtra returns null when the extra is absent, which leaves
        // the screen in create mode.
        mData = (SensitiveWordsListBean.SensitiveWordsItem) getIntent().getSerializableExtra(KEY_DATA);
        if (mData != null) {
            mInput.setText(mData.getContent());
        }
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                AddSensitiveWordsActivity.this.finish();
            }

            @Override
            public void onClickRight() {
                AddSensitiveWordsActivity.this.toSubmit();
            }
        });
    }

    private void toSubmit() {
        // Unlike the member form, the text is not trimmed. Only zero-length input is rejected, and
        // surrounding spaces are sent as typed.
        String content = mInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast(this, "提交内容不能为空~");
            return;
        }
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("content", content);
        String url;
        // Edit mode sends both content and id to the edit endpoint; create mode sends content
        // alone.
        if (mData != null) {
            url = Urls.getSensitiveWordsEditURl();
            params.put("id", mData.getId());
        }else {
            url = Urls.getCreateSensitiveWordsUrl();
        }
        OkGo.<HttpResponse>post(url)
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(AddSensitiveWordsActivity.this, "提交成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // stopProgress runs on both outcomes, pairing with the startProgress call
                        // before the request.
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(AddSensitiveWordsActivity.this, error.text);
                    }
                });
    }
}
