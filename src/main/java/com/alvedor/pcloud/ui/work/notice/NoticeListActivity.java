/*
 * Hosts NoticeReceiveContainerFragment as the whole screen. onCreate builds a new instance and
 * puts it into android.R.id.content, replacing any fragment already in that container.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;

/**
 * 做个列表页
 */
public class NoticeListActivity extends BaseActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, NoticeListActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        // The fragment goes into android.R.id.content, the window's root content frame, not into a
        // view id from this layout.
        return R.layout.activity_container;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NoticeReceiveContainerFragment noticeReceiveContainerFragment = NoticeReceiveContainerFragment.newInstance();
        // On recreation onCreate runs again, and replace, unlike add, keeps that to one fragment.
        // commitAllowingStateLoss lets the commit through even after state was saved, but the
        // change can then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, noticeReceiveContainerFragment)
                .commitAllowingStateLoss();
    }

}
