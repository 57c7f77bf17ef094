/*
 * Opens a screen that shows only a NewsListFragment. launchActivity starts it from any Context,
 * onCreateLayoutId returns the layout id that BaseActivity asks for, and onCreate then puts the
 * fragment into the window.
 */
package com.alvedor.pcloud.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.news.NewsListFragment;

public class SearchActivity extends BaseActivity {
    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replacing into android.R.id.content makes the fragment fill the whole window.
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, NewsListFragment.newSearchInstance())
                .commitAllowingStateLoss();
    }
}
