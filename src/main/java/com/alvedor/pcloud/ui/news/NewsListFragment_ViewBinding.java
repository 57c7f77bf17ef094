/*
 * Connects the four @BindView fields of NewsListFragment to views found by id under the given root
 * view, and nulls them in unbind. The only constructor takes that root explicitly, so the binding
 * has to be created with the fragment's inflated view.
 */
package com.alvedor.pcloud.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.multistatelayout.MultiStateLayout;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListFragment_ViewBinding implements Unbinder
{
    private NewsListFragment target;

    @UiThread
    public NewsListFragment_ViewBinding(NewsListFragment target, View source)
    {
        this.target = target;

        // Each lookup fails immediately if its id is missing from the layout or the view has a
        // different class, and the quoted field name appears in that failure.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'",
                TitleBar.class);
        target.mMultiStateLayout = Utils.findRequiredViewAsType(source, R.id.multi_state_layout,
                "field 'mMultiStateLayout'", MultiStateLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NewsListFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a later unbind reaches the already-cleared check
        // and throws instead of nulling the fields twice.
        this.target = null;

        target.mTitleBar = null;
        target.mMultiStateLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
