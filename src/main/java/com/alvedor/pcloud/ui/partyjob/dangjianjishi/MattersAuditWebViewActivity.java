/*
 * Shows one matter's page in a WebView and, while it can still be reviewed, lets the user approve
 * or reject it. onCreate reads url, state and id from extras, then calls setupData so a subclass
 * can replace them. Only after that does it load the page and decide whether the review bar shows.
 * Both buttons post the same id through audit; agreeUrl and refuseUrl only pick the endpoint, and
 * subclasses override those two.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 事项详情（网页）；带 key_id 且待审核时可单审核：通过 / 驳回
 */
public class MattersAuditWebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys read in onCreate; a subclass may fill the same fields from other extras in
     * setupData.
     */
    public static final String KEY_URL = "key_url";
    public static final String KEY_STATE = "key_state";
    public static final String KEY_ID = "key_id";

    protected BaseActivity mActivity = this;
    /**
     * Record id posted by audit. When it is empty, the review bar is hidden.
     */
    protected String mId;
    protected String mUrl;
    /**
     * Review status string compared against "accept" and "refuse".
     */
    protected String mState;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_matters_audit_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText("事项详情");
        titleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        mUrl = getIntent().getStringExtra(KEY_URL);
        mState = getIntent().getStringExtra(KEY_STATE);
        mId = getIntent().getStringExtra(KEY_ID);
        // setupData runs after the extras are read and before the page loads and the review check,
        // so values a subclass sets there win.
        setupData(titleBar);
        loadUrl(mUrl);
        // 已通过或已驳回的只能查看
        boolean audit = !TextUtils.isEmpty(mId) && !"accept".equals(mState) && !"refuse".equals(mState);
        findViewById(R.id.v_audit_layout).setVisibility(audit ? View.VISIBLE : View.GONE);
        // Both buttons share this activity as listener, and onClick tells them apart by view id.
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_refuse).setOnClickListener(this);
    }

    /** 子类在此读取自己的数据 */
    protected void setupData(TitleBar titleBar) {
    }

    /**
     * Skips a null or empty URL. Otherwise it enables JavaScript and loads the page with the login
     * token in a usersession header.
     */
    private void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        Map<String, String> headers = new HashMap<>();
        // Headers given to loadUrl go with this request only, not with links followed inside the
        // page.
        headers.put("usersession", UserManager.get().getToken());
        webView.loadUrl(url, headers);
    }

    /**
     * Single-matter endpoints, which MattersAuditDetailActivity overrides with the overall-review
     * ones.
     */
    protected String agreeUrl() {
        return Urls.getShiXiangShenHeSingleAgreeUrl();
    }

    protected String refuseUrl() {
        return Urls.getShiXiangShenHeSingleNoAgreeUrl();
    }

    @Override
    public void onClick(View v) {
        // Any view other than tv_agree counts as reject; only the two review buttons are wired to
        // this listener.
        audit(v.getId() == R.id.tv_agree ? agreeUrl() : refuseUrl());
    }

    /**
     * Posts mId under a progress overlay. Success shows a toast and closes the page; an error
     * shows the server's text and leaves the page open for another try.
     */
    private void audit(String url) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        OkGo.<HttpResponse>post(url)
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, "审核成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }
}
