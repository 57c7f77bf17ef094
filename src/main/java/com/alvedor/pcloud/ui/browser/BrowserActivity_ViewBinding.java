/*
 * Binds BrowserActivity's title bar, multi-state layout and WebView by id from a root view, and
 * nulls them again in unbind. No listeners are attached, so unbind only clears fields; it throws
 * if called a second time, because target is cleared on the first call.
 */
package com.alvedor.pcloud.ui.browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.multistatelayout.MultiStateLayout;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    @UiThread
    public BrowserActivity_ViewBinding(BrowserActivity target) {
        // The decor view serves as the root, so the activity's content must be set before this
        // runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mMultiStateLayout = Utils.findRequiredViewAsType(source, R.id.multi_state_layout, "field 'mMultiStateLayout'", MultiStateLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mMultiStateLayout = null;
        target.mWebView = null;
    }
}
