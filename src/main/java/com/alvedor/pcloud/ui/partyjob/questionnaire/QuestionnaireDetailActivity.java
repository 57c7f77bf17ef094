/*
 * Shows one questionnaire as a web page. The questionnaire id arrives in the launching intent, a
 * POST asks the server for the questionnaire's detail, and the URL in the reply is loaded into the
 * web view. onCreate fixes the order: the id is read first, then initView configures the web view
 * and its clients, and only then getDetailData sends the request, so the URL never reaches an
 * unconfigured view. The web view client hides the view while a page loads and shows it again when
 * loading ends. A progress indicator spans the request and is stopped on both success and error.
 */
package com.alvedor.pcloud.ui.partyjob.questionnaire;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.questionnaire.mode.QuestionnaireDetailResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 问卷-问卷详情页
 */
public class QuestionnaireDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the questionnaire id; the list screen sets it
     * from the tapped row's getId().
     */
    public static final String KEY_ID = "key_id";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Kept so anonymous callbacks can pass the activity as a context without writing the qualified
     * outer this.
     */
    private QuestionnaireDetailActivity mActivity = this;
    /**
     * Sent unchanged as the "id" request parameter; it is null when the launching intent carries
     * no such extra.
     */
    private String mId;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_questionnaire_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be read before getDetailData runs, because that method sends mId.
        mId = getIntent().getStringExtra(KEY_ID);

        initView();
        getDetailData();
    }

    private void initView() {
        // The left title-bar action closes the screen; the right action does nothing here.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // setMixedContentMode exists only from API 21, so on older devices the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Connectivity is checked once, at setup, so the chosen cache mode stays in force for the
        // life of this screen even if the network changes later.
        if (NetworkUtils.isConnected()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control决定是否从网络上取数据。
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//没网,则从本地获取,即离线加载
        }


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding with it.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Web view callbacks can still arrive after finish() has been called, so each
                // handler returns early and leaves the views alone once the activity is closing.
                if (isFinishing()) {
                    return;
                }
                // The view is made invisible when a page starts and visible again in
                // onPageFinished, so a half-rendered page is not shown.
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isFinishing()) {
                    return;
                }
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false makes the web view load the link itself, in place, instead of
                // handing it elsewhere; the result of the super call is ignored.
                if (isFinishing()) {
                    return false;
                }
                super.shouldOverrideUrlLoading(view, request);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (isFinishing()) {
                    return;
                }

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String webTitle = view.getTitle();
                if (!TextUtils.isEmpty(webTitle)) {

                }
            }
        });

    }

    /**
     * Posts the id and, on success, loads the returned URL. The request is tagged with this
     * activity, so it can be cancelled through OkGo by that tag.
     */
    private void getDetailData() {
        ProgressTools.startProgress(mActivity);

        RequestParams params = new RequestParams();
        params.put("id", mId);
        OkGo.<QuestionnaireDetailResponse>post(Urls.questionnaireDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<QuestionnaireDetailResponse>(QuestionnaireDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<QuestionnaireDetailResponse> response) {
                        // Stopped before the null check, so the indicator never stays up when the
                        // reply has no body.
                        ProgressTools.stopProgress();

                        if (response == null || response.body() == null) {
                            return;
                        }

                        QuestionnaireDetailResponse result = response.body();

                        // For the detail reply, getList returns a single QuestionnaireDetail, and
                        // its getUrl is what the web view loads.
                        QuestionnaireDetailResponse.QuestionnaireDetail data = result.getList();

                        mWebView.loadUrl(data.getUrl());
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // On error, only a short toast with the error text is shown and the web
                        // view stays empty.
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }
}
