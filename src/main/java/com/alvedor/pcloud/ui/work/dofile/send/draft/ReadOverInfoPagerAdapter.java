/*
 * Shows four pages in a view pager, each its own ReadOverInfoListFragment, with a fixed Chinese
 * tab title at the same index. Both lists are filled once in the constructor, and getItem,
 * getCount and getPageTitle all read them by position.
 */
package com.alvedor.pcloud.ui.work.dofile.send.draft;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ReadOverInfoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Parallel to mTitleList: the page at index i uses the title at index i. A position with no
     * title would make getPageTitle throw IndexOutOfBoundsException.
     */
    private List<BaseFragment> mFragmentList;
    private List<String> mTitleList;

    public ReadOverInfoPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();

        // Four separate instances are created because one fragment object cannot be added to more
        // than one page.
        mFragmentList.add(ReadOverInfoListFragment.newInstance());
        mFragmentList.add(ReadOverInfoListFragment.newInstance());
        mFragmentList.add(ReadOverInfoListFragment.newInstance());
        mFragmentList.add(ReadOverInfoListFragment.newInstance());

        mTitleList.add(0, "修改记录");
        mTitleList.add(1, "流转记录");
        mTitleList.add(2, "转发记录");
        mTitleList.add(3, "阅读记录");
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        // ObjectUtils.isEmpty covers both null and empty; after construction this always returns
        // 4.
        return ObjectUtils.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
