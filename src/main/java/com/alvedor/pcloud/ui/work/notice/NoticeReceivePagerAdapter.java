/*
 * Supplies the container's pager with five pages, each its own list fragment, titled by the string
 * at the same index in mTitleList. Both lists are filled once in the constructor and never changed
 * afterwards. Position 0 to 4 therefore always maps to the same fragment and title for the
 * adapter's lifetime.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeReceivePagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mFragmentList = new ArrayList<BaseFragment>();
    private List<String> mTitleList = new ArrayList<String>();

    public NoticeReceivePagerAdapter(FragmentManager fm) {
        super(fm);

        mFragmentList.add(NoticeReceiveListFragment.newInstance());
        mFragmentList.add(NoticeReceiveListFragment.newInstance());
        mFragmentList.add(NoticeReceiveListFragment.newInstance());
        mFragmentList.add(NoticeReceiveListFragment.newInstance());
        mFragmentList.add(NoticeReceiveListFragment.newInstance());

        mTitleList.add("办公部");
        mTitleList.add("宣传部");
        mTitleList.add("组织部");
        mTitleList.add("纪工委");
        mTitleList.add("团工委");
    }

    /**
     * Returns the prebuilt instance for the position, so the pager gets the same fragment every
     * time it asks.
     */
    @Override public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * Left empty and without a call to super, so pages that leave the pager's range are not
     * removed or state-saved by the superclass.
     */
    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override public int getCount() {
        // The list always holds five fragments here, so this yields 5; isEmpty also covers a null
        // list.
        return ObjectUtils.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
    }

    @Nullable @Override public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as getItem, so the two lists must stay the same
        // length and order.
        return mTitleList.get(position);
    }

}
