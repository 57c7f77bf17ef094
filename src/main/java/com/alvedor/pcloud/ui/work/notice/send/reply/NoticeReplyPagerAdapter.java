/*
 * Supplies two fixed pages to a pager through FragmentStatePagerAdapter. The constructor creates a
 * NoticeRepliedFragment and a NoticeNeedReplyFragment once. Page titles come from a parallel list
 * at the same index, so position 0 is titled 已回复 and position 1 is titled 未回复.
 */
package com.alvedor.pcloud.ui.work.notice.send.reply;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeReplyPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragmentList;
    private List<String> mTitleList;

    public NoticeReplyPagerAdapter(FragmentManager fm) {
        super(fm);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(NoticeRepliedFragment.newInstance());
        mFragmentList.add(NoticeNeedReplyFragment.newInstance());

        mTitleList = new ArrayList<>();
        mTitleList.add("已回复");
        mTitleList.add("未回复");
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance for a position every time; any position other than 0 or 1
        // throws IndexOutOfBoundsException.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The list is always filled with two fragments in the constructor, so this yields 2.
        return ObjectUtils.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed in step with mFragmentList; adding a page means adding a title at the same
        // index.
        return mTitleList.get(position);
    }
}
