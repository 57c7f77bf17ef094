/*
 * Shows the questions asked in a live room and lets the user ask one. The Player is passed to the
 * constructor. onCreateView hooks a Q&A listener that adds 'asker：question' lines to mMessages and
 * refreshes mAdapter, and send() hands the trimmed text to Player.question. The list survives view
 * recreation while the adapter is dropped in onDestroyView, so questions that arrive with no view
 * are kept and appear on the next one.
 */
package com.alvedor.pcloud.ui.work.videomeeting.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.gensee.entity.QaMsg;
import com.gensee.player.OnQaListener;
import com.gensee.player.Player;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间问答：显示提出的问题，输入框向主讲提问。和 DocFragment 一样由构造方法传入 Player。
 */
@SuppressLint("ValidFragment")
public class QaFragment extends Fragment {

    private Player mPlayer;
    private EditText mInput;
    private ArrayAdapter<String> mAdapter;
    private List<String> mMessages = new ArrayList<>();

    public QaFragment() {
        super();
    }

    public QaFragment(Player player) {
        super();
        mPlayer = player;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qa, container, false);
        mInput = view.findViewById(R.id.et_question);
        // The adapter wraps mMessages directly, so the listener only needs to add to that list and
        // notify.
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mMessages);
        ((ListView) view.findViewById(R.id.lv_question)).setAdapter(mAdapter);
        view.findViewById(R.id.tv_question_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // A fragment the system restored has no player and gets no messages.
        if (mPlayer != null) mPlayer.setOnQaListener(new OnQaListener() {
            @Override
            public void onQuestion(QaMsg msg) {
                mMessages.add(msg.getAsker() + "：" + msg.getQuestion());
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    private void send() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.shortToast(getContext(), "请输入问题");
            return;
        }
        // Empty input, a missing player and a refused question all return early and leave the
        // input untouched; only a successful send clears it.
        if (mPlayer == null || !mPlayer.question(text)) {
            ToastUtil.shortToast(getContext(), "尚未加入直播间");
            return;
        }
        mInput.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter stops the listener from notifying a ListView that no longer exists.
        mAdapter = null;
    }
}
