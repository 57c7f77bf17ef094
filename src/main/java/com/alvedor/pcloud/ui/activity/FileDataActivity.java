/*
 * Shows two tabs of files, 我的资料 and 共享资料, through TabPagerActivity. That class takes the titles
 * and asks createFragment for each page.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alvedor.pcloud.ui.fragment.FileDataFragment;

/**
 * 我的 -> 资料：我的资料（不可选）、共享资料（可选）两个列表
 */
public class FileDataActivity extends TabPagerActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, FileDataActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "资料";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"我的资料", "共享资料"};
    }

    @Override
    protected Fragment createFragment(int position) {
        // Tab positions 0 and 1 become fragment types 1 and 2.
        return FileDataFragment.newInstance(position + 1);
    }
}
