/*
 * Serves two fixed pages for one id: position 0 is the replied list and position 1 the need-reply
 * list, each titled from a parallel list at the same index.
 */
package com.alvedor.pcloud.ui.work.union.feedback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UnionFeedbackPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Both lists are filled only in the constructor and must stay the same length and order, or a
     * title would label the wrong page.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();

    public UnionFeedbackPagerAdapter(FragmentManager fm, @NonNull String id) {
        super(fm);
        mFragmentList.add(UnionFeedbackRepliedFragment.newInstance(id));
        mFragmentList.add(UnionFeedbackNeedReplyFragment.newInstance(id));

        mTitleList.add("已回复");
        mTitleList.add("未回复");
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The constructor always adds two fragments, so this returns 2.
        return ObjectUtils.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
