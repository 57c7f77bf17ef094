/*
 * ListView adapter over friends that expects rows with the same letter to be adjacent. A row shows
 * its letter header only if it is the first row with that letter, found by a linear scan in
 * getSectionForLetter; the same method can give the row to jump to for a letter. Unless the
 * adapter is in select mode, tapping a row opens that user's info screen.
 */
package com.alvedor.pcloud.ui.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.ui.activity.UserInfoActivity;

import java.util.List;

/**
 * 我的好友列表：按 letter 分组，组内第一行显示字母；点一行看用户信息
 */
public class MyFriendsListNowUseAdapter extends BaseAdapter {

    private Context mContext;
    private List<UserInfoBean> mList;
    private boolean mIsSelect;

    public MyFriendsListNowUseAdapter(Context context, List<UserInfoBean> list, boolean isSelect) {
        mContext = context;
        mList = list;
        mIsSelect = isSelect;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UserInfoBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 该字母第一次出现的位置，没有时为 -1
     */
    public int getSectionForLetter(String letter) {
        for (int i = 0; i < mList.size(); i++) {
            // A null letter never matches, so the method returns -1.
            if (letter != null && letter.equals(mList.get(i).letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_friends, parent, false);
        }
        final UserInfoBean item = mList.get(position);
        TextView letter = convertView.findViewById(R.id.tv_letter);
        TextView name = convertView.findViewById(R.id.tv_name);
        TextView company = convertView.findViewById(R.id.tv_company);
        // For example, with letters A, A, B, rows 0 and 2 show their header, and row 1 hides it
        // because the first A is at 0. Each bind scans from the start, so the cost grows with the
        // list size.
        boolean first = item.letter != null && getSectionForLetter(item.letter) == position;
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(item.letter);
        name.setText(item.getName());
        company.setText(item.getCompany() == null ? "" : item.getCompany().getName());
        // In select mode the listener is set to null, so a recycled row cannot keep an earlier
        // listener.
        convertView.setOnClickListener(mIsSelect ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, UserInfoActivity.class)
                        .putExtra(UserInfoActivity.INTENT_USER_ID, item.getId()));
            }
        });
        return convertView;
    }
}
