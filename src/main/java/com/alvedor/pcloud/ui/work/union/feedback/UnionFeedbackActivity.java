/*
 * Hosts the union feedback screen: a title bar, a tab strip and a pager of two list pages tied to
 * one id. launchActivity puts the id in an intent extra, and onCreate reads it into mId.
 * setupViews then hands mId to UnionFeedbackPagerAdapter, which builds both pages, and the tab
 * strip follows the pager.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UnionFeedbackActivity extends BaseActivity {
    @NonNull
    private String mId;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Does nothing when id is null or empty, so a screen started here always carries a non-empty
     * id under the key parseArguments reads.
     */
    public static void launchActivity(@NonNull Context context, @Nullable String id) {
        if (ObjectUtils.isEmpty(id)) {
            return;
        }
        Intent intent = new Intent(context, UnionFeedbackActivity.class);
        intent.putExtra("com.pcloud.arg_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setupViews, which builds the pager adapter from mId.
        parseArguments();
        setupViews();
    }

    private void parseArguments() {
        mId = getIntent().getStringExtra("com.pcloud.arg_id");
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
            }
        });

        UnionFeedbackPagerAdapter adapter = new UnionFeedbackPagerAdapter(getSupportFragmentManager(), mId);
        mViewPager.setAdapter(adapter);
        // Tabs come from the pager's adapter and page titles, so this follows setAdapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_union_feedback;
    }
}
