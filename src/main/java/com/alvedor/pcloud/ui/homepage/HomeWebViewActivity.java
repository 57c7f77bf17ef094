/*
 * Shows a web page, taking its URL and title from intent extras, under a title bar. onCreate
 * configures the WebView first, then loads the URL with a form Content-Type header. The user's
 * session header is added only when isServerUrl matches the news list server. The page is reloaded
 * on every pause, and the WebView is destroyed with the activity.
 */
package com.alvedor.pcloud.ui.homepage;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class HomeWebViewActivity extends BaseActivity {
    /**
     * Extra keys filled by the row click in HomePageTabFragment.
     */
    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";
    
    private HomeWebViewActivity mActivity = this;
    
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    
    private String mTitle;
    private String mUrl;
    
    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_home_webview;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are applied before loadUrl so the first load already uses the chosen JavaScript
        // and cache modes.
        initView();
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mUrl = getIntent().getStringExtra(KEY_URL);
        
        // An empty or missing URL loads nothing; the title bar text is still set.
        if (!TextUtils.isEmpty(mUrl)) {
            Map<String, String> map = new HashMap<>();
            map.put("Content-Type", "application/x-www-form-urlencoded");
            // The usersession header is added only for URLs on the same scheme, host and port as
            // the news list server.
            if (isServerUrl(mUrl)) {
                String usersession = UserManager.get().getUser().usersession;
                map.put("usersession", usersession);
            }
            mWebView.loadUrl(mUrl, map);
        }
        mTitleBar.setTitleText(mTitle);
    }
    
    /**
     * Compares scheme and host case-insensitively, and the port exactly, against the news list
     * URL. Uri.getPort gives -1 when no port is written, so a URL with no explicit port and one
     * naming port 443 do not match, even over https.
     */
    private static boolean isServerUrl(String url) {
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(Urls.getNewsListUrl());
        String scheme = target.getScheme();
        String host = target.getHost();
        // A URL without a scheme or host, such as a relative path, is never treated as the server.
        return scheme != null && host != null
                && scheme.equalsIgnoreCase(server.getScheme())
                && host.equalsIgnoreCase(server.getHost())
                && target.getPort() == server.getPort();
    }
    
    private void initView() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                mActivity.finish();
            }
            
            @Override
            public void onClickRight() {
            }
        });
        
        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The cache mode is fixed from connectivity at creation. When offline, cached copies are
        // used even if stale, and the network is used only when nothing is cached.
        if (NetworkUtils.isConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
        settings.setUseWideViewPort(true);
        //设置插件
        settings.setPluginState(WebSettings.PluginState.ON);
        //开启硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                
            
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        //暂停时重新加载页面
        mWebView.reload();
        super.onPause();
    }
}
