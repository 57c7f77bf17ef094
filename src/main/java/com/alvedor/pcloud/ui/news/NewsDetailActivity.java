/*
 * Shows one news article: the launcher puts an article id into the intent, onCreate sets up the
 * WebView, and when the id is non-empty it posts that id to the news detail URL. The reply fills
 * the title, source and date views, and its HTML content is loaded into the WebView. The WebView
 * is hidden while a page loads and shown again when loading finishes. A progress indicator runs
 * from the request until either the success or the error callback.
 */
package com.alvedor.pcloud.ui.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.news.bean.NewsItem;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 新闻详情页。
 */
public class NewsDetailActivity extends BaseActivity
{
    /**
     * Starts the detail screen. A null or empty id still opens the screen, but onCreate then
     * requests nothing.
     */
    public static void launchActivity(@NonNull Context context, @Nullable String id)
    {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // This extra key must match the one onCreate reads back, or the id is lost.
        intent.putExtra("com.pcloud.arg_id", id);

        context.startActivity(intent);
    }

    private String             mId;

    @BindView(R.id.tv_title)
    TextView                   mTitleTv;
    @BindView(R.id.tv_user)
    TextView                   mUserTv;
    @BindView(R.id.tv_date)
    TextView                   mDateTv;
    @BindView(R.id.web_view)
    WebView                    mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The WebView settings and clients are installed before getData runs, so content loaded
        // from the reply is rendered with them.
        initView();

        // 获取前页面传递的数据
        mId = getIntent().getStringExtra("com.pcloud.arg_id");

        // Without an id no request is sent and the progress indicator is never started.
        if (!TextUtils.isEmpty(mId))
        {
            getData();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView()
    {
        WebSettings settings = mWebView.getSettings();

        // Mixed content mode only exists from Lollipop on, and here it lets pages load HTTP
        // resources alongside others.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // The cache mode is chosen once, at setup. When online, normal caching is used. When
        // offline, cached copies are preferred and the network is only a fallback.
        if (NetworkUtils.isConnected())
        {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        else
        {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);

                // These callbacks can arrive after finish() has been called, and the visibility
                // change is skipped in that case.
                if (isFinishing())
                {
                    return;
                }

                // 加载时，webview设置为不可见。
                mWebView.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                if (isFinishing())
                {
                    return;
                }

                // 加载完成时，webview设置为可见。
                mWebView.setVisibility(View.VISIBLE);
            }

            // Returning false lets the WebView load the link itself instead of handing it to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                if (isFinishing())
                {
                    return false;
                }

                super.shouldOverrideUrlLoading(view, request);

                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);

                if (isFinishing())
                {
                    return;
                }
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Shows the progress indicator, then posts the id. Both callbacks stop the indicator, so every
     * start is paired with a stop.
     */
    private void getData()
    {
        ProgressTools.startProgress(this);

        RequestParams params = new RequestParams();
        params.put("id", mId);

        // Tagging the request with this activity lets OkGo find it by that tag, for example to
        // cancel it.
        OkGo.<NewsItem>post(Urls.getNewsDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NewsItem>(NewsItem.class)
                {
                    @Override
                    public void onSuccess(Response<NewsItem> response)
                    {
                        ProgressTools.stopProgress();

                        if (response != null)
                        {
                            NewsItem data = response.body();

                            mTitleTv.setText(data.getTitle());
                            mUserTv.setText("来源：" + data.getSource());
                            // Only the first ten characters of the add time are displayed.
                            mDateTv.setText(data.getAddtime().substring(0, 10));

                            // The content string is loaded as the page itself, as text/html in
                            // UTF-8. This runs onPageStarted and then onPageFinished, so the
                            // WebView is hidden and then shown again.
                            mWebView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
                        }
                    }

                    // The error text from the network layer appears as a short toast, and the
                    // title, source, date and WebView stay as they were.
                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error)
                    {
                        ProgressTools.stopProgress();

                        // 提示错误信息
                        ToastUtil.shortToast(NewsDetailActivity.this, error.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId()
    {
        return R.layout.activity_news_detail;
    }
}
