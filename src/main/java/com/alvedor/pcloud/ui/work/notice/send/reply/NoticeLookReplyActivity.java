/*
 * Screen that shows notice replies as swipeable pages with a tab strip above them. After the base
 * setup in onCreate, setupViews wires Back to the title bar's left menu. It gives the pager a
 * NoticeReplyPagerAdapter backed by the activity's support fragment manager, and then hands the
 * pager to the tab layout.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 下属回复通知
 *
 */
public class NoticeLookReplyActivity extends BaseActivity {

    /**
     * Opens the screen with no extras; callers pass no data.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, NoticeLookReplyActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_look_reply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }



    // View Stack
    // -----------------------------------------------------------------------------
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

        // The adapter uses the support fragment manager, so its page fragments belong to this
        // activity.
        mViewPager.setAdapter(new NoticeReplyPagerAdapter(getSupportFragmentManager()));
        // Must follow setAdapter: the tab strip builds its tabs from the pager's adapter, and the
        // library rejects a pager without one.
        mTabLayout.setViewPager(mViewPager);
    }

}
