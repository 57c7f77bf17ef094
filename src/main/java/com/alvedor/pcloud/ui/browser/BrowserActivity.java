/*
 * Shows a web page inside the app, with a title bar and a multi-state layout wrapped around a
 * WebView. Callers start it through launchActivity, which packs the title, url and an optional
 * right-layout flag into the intent. onCreate reads these back and configures the views and client
 * callbacks, then loads the url only if the network is connected. While a page loads, the
 * WebViewClient callbacks move the layout between numbered states and hide or show the WebView,
 * and back presses walk the page history before closing the screen.
 */
package com.alvedor.pcloud.ui.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.refactor.multistatelayout.MultiStateLayout;
import cn.refactor.multistatelayout.OnStateViewCreatedListener;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class BrowserActivity extends BaseActivity {
    @Nullable
    private String mTitle;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.multi_state_layout)
    MultiStateLayout mMultiStateLayout;

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Starts as true, the same default parseArguments uses when the intent carries no flag.
     */
    private boolean showRight = true;

    private String mUrl;

    /**
     * Leaves out the right-layout extra, so the screen falls back to showRight being true.
     */
    public static void launchActivity(@NonNull Context context, @Nullable String title, @NonNull String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("com.pcloud.arg_title", title);
        intent.putExtra("com.pcloud.arg_url", url);
        context.startActivity(intent);
    }

    public static void launchActivity(@NonNull Context context, @Nullable String title, @NonNull String url, boolean showRightLayout) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("com.pcloud.arg_title", title);
        intent.putExtra("com.pcloud.arg_url", url);
        intent.putExtra("com.pcloud.right_layout", showRightLayout);
        context.startActivity(intent);
    }

    /**
     * parseArguments must run before setupViews, which reads mTitle. When offline, the url is
     * never loaded here and the layout is put in state 4 instead.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArguments();
        setupViews();

        if (NetworkUtils.isConnected()) {
            mMultiStateLayout.setState(2, true);
            fetchUrl();
        } else {
            mMultiStateLayout.setState(4);
        }
    }

    /**
     * TextUtils.isEmpty treats null and zero-length alike, so a missing or blank url extra loads
     * the fixed default address.
     */
    private void fetchUrl() {
        mWebView.loadUrl(TextUtils.isEmpty(mUrl) ? "https://www.baidu.com" : mUrl);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing extras leave mTitle and mUrl null; the boolean defaults to true.
     */
    private void parseArguments() {
        mTitle = getIntent().getStringExtra("com.pcloud.arg_title");
        mUrl = getIntent().getStringExtra("com.pcloud.arg_url");
        showRight = getIntent().getBooleanExtra("com.pcloud.right_layout", true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupViews() {
        // State views are created on demand, and this listener attaches the reload handler when
        // the view for state 3 or 4 is built. A tap picks state 2 when connected and state 4
        // otherwise, judged by connectivity at the moment of the tap.
        mMultiStateLayout.setOnStateViewCreatedListener(new OnStateViewCreatedListener() {
            @Override
            public void onViewCreated(View view, int state) {
                switch (state) {
                    case 3:
                    case 4:
                        view.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (NetworkUtils.isConnected()) {
                                    mMultiStateLayout.setState(2);
                                    fetchUrl();
                                } else {
                                    mMultiStateLayout.setState(4);
                                }
                            }
                        });
                        break;
                }
            }
        });

        mTitleBar.setTitleText(mTitle);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
            }
        });

        WebSettings settings = mWebView.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The cache mode is chosen once, at setup. When offline, the WebView serves cached copies
        // even if they are stale and goes to the network only when nothing is cached.
        if (NetworkUtils.isConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(android.webkit.WebView webView, android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                // Cancelling the handler refuses the load on any certificate error instead of
                // proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Callbacks can still arrive after finish(); the isFinishing checks here and below
                // stop them from changing the views then.
                if (isFinishing()) {
                    return;
                }
                mMultiStateLayout.setState(2, true);
                // The WebView stays hidden while state 2 shows, and onPageFinished makes it
                // visible again.
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                if (isFinishing()) {
                    return;
                }
                mMultiStateLayout.setState(0);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                if (isFinishing()) {
                    return false;
                }
                super.shouldOverrideUrlLoading(view, request);
                return false;
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (isFinishing()) {
                    return;
                }
                mMultiStateLayout.setState(3);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_browser;
    }
}
