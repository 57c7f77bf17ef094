/*
 * Shows the 办文 screen as two tabs, built on TabPagerActivity from a title, tab labels and one
 * fragment per tab.
 */
package com.alvedor.pcloud.ui.work.dofile;

import android.support.v4.app.Fragment;

import com.alvedor.pcloud.ui.activity.TabPagerActivity;

/**
 * 办公 -> 办文：收文、发文两个标签
 */
public class DoFileActivity extends TabPagerActivity {

    @Override
    protected String getTitleText() {
        return "办文";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"收文", "发文"};
    }

    @Override
    protected Fragment createFragment(int position) {
        // Position 0 gets the receive fragment; any other position gets the send one.
        return position == 0 ? DoFileReceiveFragment.newInstance() : DoFileSendFragment.newInstance();
    }
}
