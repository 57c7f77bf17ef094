/*
 * ListView adapter over the given list of group infos, used as passed in. Each row shows a fixed
 * logo and the group name with its member count. A tap opens ChatActivity for that group's
 * conversation, creating the conversation first if it does not exist.
 */
package com.alvedor.pcloud.ui.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.chat.activity.ChatActivity;

import java.util.List;
import java.util.Locale;

/**
 * 我的群组列表：点一个群打开它的群聊
 */
public class GroupListAdapter extends BaseAdapter {

    private Context mContext;
    private List<GroupInfo> mGroupInfos;

    /**
     * 转发消息、发送名片的模式（isFromForward、isBusinessCard 及名片用户）在本应用中没有入口，这里只打开群聊
     */
    public GroupListAdapter(Context context, List<GroupInfo> groupInfos, boolean isFromForward, int width, boolean isBusinessCard,
                            String userName, String appKey, String avatarPath) {
        mContext = context;
        mGroupInfos = groupInfos;
    }

    @Override
    public int getCount() {
        return mGroupInfos.size();
    }

    @Override
    public GroupInfo getItem(int position) {
        return mGroupInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The group id serves as the item id, so ids stay tied to the group rather than its
        // position.
        return mGroupInfos.get(position).getGroupID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; the icon, the text and the click listener are all reset below,
        // so nothing carries over from the previous group.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_contracts, parent, false);
        }
        final GroupInfo info = mGroupInfos.get(position);
        ((ImageView) convertView.findViewById(R.id.aiv_jmui_list_item_my_contracts_tip)).setImageResource(R.mipmap.icon_logo);
        // The count is computed once per bind and captured, so the count sent in the intent
        // matches the one shown; for example, 12 members shows "Name(12人)".
        final int count = info.getGroupMembers().size();
        ((TextView) convertView.findViewById(R.id.tv_jmui_list_item_my_contracts_name))
                .setText(String.format(Locale.getDefault(), "%s(%d人)", info.getGroupName(), count));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Conversation conv = JMessageClient.getGroupConversation(info.getGroupID());
                if (conv == null) {
                    conv = Conversation.createGroupConversation(info.getGroupID());
                }
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("fromGroup", true);
                // conv can still be null if creation fails, and then the group name is used as the
                // title.
                intent.putExtra("conv_title", conv == null ? info.getGroupName() : conv.getTitle());
                // ChatActivity appends this count to the title unless it is 0.
                intent.putExtra("membersCount", count);
                intent.putExtra("groupId", info.getGroupID());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
