/*
 * Hosts the news list. Launching it sets the container layout through onCreateLayoutId, then
 * replaces android.R.id.content with a new NewsListFragment. It commits with state loss allowed,
 * so no exception is raised if state was already saved.
 */
package com.alvedor.pcloud.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;

/**
 * 新闻列表页。
 */
public class NewsListActivity extends BaseActivity
{
    /**
     * Opens the list screen, which needs no extras.
     */
    public static void launchActivity(@NonNull Context context)
    {
        Intent intent = new Intent(context, NewsListActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 将Fragment装入当前页面中。
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, NewsListFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    public int onCreateLayoutId()
    {
        return R.layout.activity_container;
    }
}
