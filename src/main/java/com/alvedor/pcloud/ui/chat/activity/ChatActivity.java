/*
 * Chat screen for one conversation. onCreate reads the intent extras to open either the group
 * conversation or the single one, creating it if none exists, and then sets the title. onResume
 * clears the unread count and rebuilds the list from the text messages. send() sends the typed
 * text, and when the send callback reports back it clears the input on success and reloads the
 * list in either case.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.chat.utils.HandleResponseCode;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 聊天页面：单聊（targetId 为对方用户名）或群聊（fromGroup 为 true，groupId 为群号），显示消息并发送文字消息
 */
public class ChatActivity extends BaseChatActivity {

    private Conversation mConv;
    private ListView mListView;
    private EditText mInput;
    private ArrayAdapter<String> mAdapter;
    /**
     * Backing list of the ArrayAdapter. refresh() clears and refills it in place, so the adapter
     * keeps the same list instance.
     */
    private final List<String> mItems = new ArrayList<>();

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        mListView = findViewById(R.id.lv_chat_messages);
        mInput = findViewById(R.id.et_chat_input);
        titleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });

        String title = getIntent().getStringExtra("conv_title");
        if (getIntent().getBooleanExtra("fromGroup", false)) {
            long groupId = getIntent().getLongExtra("groupId", 0);
            mConv = JMessageClient.getGroupConversation(groupId);
            if (mConv == null) mConv = Conversation.createGroupConversation(groupId);
            int count = getIntent().getIntExtra("membersCount", 0);
            // Group titles get the member count appended; for example, title "Team" with
            // membersCount 5 becomes "Team(5)". A count of 0 or a missing count leaves the title
            // as is.
            if (count > 0) title = String.format(Locale.getDefault(), "%s(%d)", title, count);
        } else {
            String targetId = getIntent().getStringExtra("targetId");
            mConv = JMessageClient.getSingleConversation(targetId);
            if (mConv == null) mConv = Conversation.createSingleConversation(targetId, getIntent().getStringExtra("targetAppKey"));
        }
        // If the conversation could be neither found nor created, the screen closes before
        // anything else uses mConv.
        if (mConv == null) {
            ToastUtil.shortToast(this, "无法打开会话，请重新登录");
            finish();
            return;
        }
        // An empty or missing conv_title falls back to the conversation's own title.
        titleBar.setTitleText(TextUtils.isEmpty(title) ? mConv.getTitle() : title);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mItems);
        mListView.setAdapter(mAdapter);
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards the early-finish path in onCreate, where mConv stays null.
        if (mConv != null) {
            mConv.resetUnreadCount();
            refresh();
        }
    }

    private void send() {
        // Leading and trailing whitespace is dropped, so input made only of spaces counts as
        // empty.
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.shortToast(this, "请输入消息内容");
            return;
        }
        Message message = mConv.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    // The input is cleared only when status is 0, so the text of a failed message
                    // stays in the box for another try.
                    mInput.setText("");
                } else {
                    HandleResponseCode.onHandle(ChatActivity.this, status, false);
                }
                refresh();
            }
        });
        // Sending is asynchronous; the list is rebuilt from the callback above, not here.
        JMessageClient.sendMessage(message);
    }

    /**
     * 每条消息一行：发送人：内容
     */
    private void refresh() {
        mItems.clear();
        for (Message m : mConv.getAllMessage()) {
            // Only text messages are listed; every other content type is skipped.
            if (m.getContentType() != ContentType.text) continue;
            UserInfo from = m.getFromUser();
            String name = TextUtils.isEmpty(from.getNickname()) ? from.getUserName() : from.getNickname();
            mItems.add(name + "：" + ((TextContent) m.getContent()).getText());
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls to the newest message, which is the last row.
        mListView.setSelection(mItems.size() - 1);
    }
}
