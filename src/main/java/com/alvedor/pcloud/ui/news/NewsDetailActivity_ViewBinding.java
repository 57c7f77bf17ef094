/*
 * Binds the four views that NewsDetailActivity marks with @BindView by looking up their ids under
 * a root view, and clears those fields again in unbind.
 */
package com.alvedor.pcloud.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;

public class NewsDetailActivity_ViewBinding implements Unbinder
{
    private NewsDetailActivity target;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target)
    {
        // With only the activity given, the lookup starts from the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another class, and the
        // quoted field name goes into that failure message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'",
                TextView.class);
        target.mUserTv = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mUserTv'",
                TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'",
                TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'",
                WebView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NewsDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mUserTv = null;
        target.mDateTv = null;
        target.mWebView = null;
    }
}
