/*
 * Supplies the two tabs of the reply screen for one task. Both fragments are built in the
 * constructor from the same task id and kept in a list. A title list runs alongside it. The pager
 * reads a page and its title at the same index.
 */
package com.alvedor.pcloud.ui.work.dothing.reply;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DothingReplyPagerAdapter extends FragmentStatePagerAdapter {
       private List<BaseFragment> mFragmentList = new ArrayList<BaseFragment>();
       private List<String> mTitleList = new ArrayList<String>();

       private String dothingId;

       public DothingReplyPagerAdapter(FragmentManager fm, String dothingId) {
           super(fm);
           this.dothingId = dothingId;
           // The order here must match the titles below: index 0 is the replied list, index 1 the
           // not-replied list.
           mFragmentList.add(DothingRepliedFragment.newInstance(dothingId));
           mFragmentList.add(DoThingNeedReplyFragment.newInstance(dothingId));
           mTitleList.add("已回复");
           mTitleList.add("未回复");
       }

       @Override
       public Fragment getItem(int position) {
           return mFragmentList.get(position);
       }

       @Override
       public int getCount() {
           // The list is filled in the constructor, so this always returns 2.
           return ObjectUtils.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
       }

       @Nullable
       @Override
       public CharSequence getPageTitle(int position) {
           // There is no bounds check, so this relies on the title list being the same length as
           // the fragment list.
           return mTitleList.get(position);
       }

   }
