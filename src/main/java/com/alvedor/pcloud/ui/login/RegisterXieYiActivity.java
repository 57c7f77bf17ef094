/*
 * Shows the registration agreement page in a WebView. The title bar's left action closes the
 * screen without a result, and the confirm button sets RESULT_OK before finishing, so a caller
 * that started this screen for a result can tell acceptance from backing out. While a page loads
 * the WebView is hidden, and it reappears when loading finishes. The cache mode is picked once,
 * from connectivity at creation time.
 */
package com.alvedor.pcloud.ui.login;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class RegisterXieYiActivity extends BaseActivity {
    /**
     * Assigned by the view binding class for this activity, not in this file.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers dereference mTitleBar and mWebView, which only the view binding assigns, so
        // they must run after binding. initView must also run before loadUrl so that its
        // WebViewClient is installed when the first page starts.
        setupViews();
        initView();
        mWebView.loadUrl(Urls.getDomainUrl() + "admin/registerAgr");
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                // Ends the screen without calling setResult, so the caller receives the default
                // RESULT_CANCELED.
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    private void initView() {
        // Settings are applied once here. Connectivity is read only at this moment, so a later
        // network change does not switch the cache mode.
        WebSettings webSettings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 这个方法连接缓存失败的时候才加载缓存
        if (NetworkUtils.isConnected()) {
            // 根据cache-control决定是否从网络上取数据。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Skips the visibility change once the activity is closing.
                if (isFinishing())
                    return;
                // INVISIBLE keeps the WebView's layout space, so the screen does not reflow while
                // it is hidden.
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isFinishing())
                    return;
                // Undoes the hiding done in onPageStarted once the page has loaded.
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (isFinishing()) {
                    return false;
                }
                super.shouldOverrideUrlLoading(view, request);
                // Returning false makes the WebView load every link itself, inside this screen.
                // The super call's return value is discarded.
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
            }
        });

    }
    @OnClick(R.id.btn_activity_register_confirm)
    void access() {
        // RESULT_OK is set before finish so that it is the result delivered to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_register_xieyi;
    }
}
