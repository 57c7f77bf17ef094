/*
 * Looks up a JMessage user by the typed username and shows the result with an avatar and a display
 * name, offering an add button when the user is not yet a friend. The search button is enabled
 * only while the input has text, which the TextChange watcher tracks. A successful lookup stores
 * the user and an avatar bitmap in the JmuiInfoModel singleton. The add button then opens
 * VerificationActivity with an intent that carries no extras.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.chat.entity.JmuiInfoModel;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.chat.views.dialog.JmuiLoadDialog;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.shehuan.niv.NiceImageView;

import java.io.File;

public class SearchForAddFriendActivity extends BaseChatActivity implements View.OnClickListener {
    private Activity mContext;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Only the left title button does anything, closing the screen; the right handler is empty.
     */
    private void setupViews(){
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    private EditText mEt_searchUser;
    private Button mBtn_search;
    private LinearLayout mSearch_result;
    private NiceImageView mSearch_header;
    private TextView mSearch_name;
    private Button mSearch_addBtn;
    private ImageView mIv_clear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setupViews();

        // initView must run before initListener, which attaches listeners to the views that
        // initView finds.
        initView();
        initListener();
    }

    private void initListener() {
        mEt_searchUser.addTextChangedListener(new TextChange());
        mBtn_search.setOnClickListener(this);
        mSearch_result.setOnClickListener(this);
        mSearch_addBtn.setOnClickListener(this);
        mIv_clear.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        mEt_searchUser = (EditText) findViewById(R.id.et_searchUser);
        mBtn_search = (Button) findViewById(R.id.btn_search);
        mSearch_result = (LinearLayout) findViewById(R.id.search_result);
        mSearch_header = (NiceImageView) findViewById(R.id.search_header);
        mSearch_name = (TextView) findViewById(R.id.search_name);
        mSearch_addBtn = (Button) findViewById(R.id.search_addBtn);
        mIv_clear = (ImageView) findViewById(R.id.iv_clear);
        // Starts disabled because the field starts empty; TextChange enables it on the first typed
        // character.
        mBtn_search.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // One empty intent shared by the cases; only the add-button case uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_search:
                // Hides the soft keyboard first, even when no lookup follows.
                hintKbTwo();
                final String searchName = mEt_searchUser.getText().toString();
                // Whitespace-only text does not count as empty here and is sent as typed.
                if (!TextUtils.isEmpty(searchName)) {
                    JmuiLoadDialog.show(SearchForAddFriendActivity.this);
                    JMessageClient.getUserInfo(searchName, new GetUserInfoCallback() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void gotResult(int responseCode, String responseMessage, UserInfo friendInfo) {
                            // The loading dialog is dismissed on every reply, whether the lookup
                            // succeeded or failed.
                            JmuiLoadDialog.dismiss(SearchForAddFriendActivity.this);
                            if (responseCode == 0) {
                                // The found user is kept in the shared JmuiInfoModel instance, and
                                // each later successful search overwrites it.
                                JmuiInfoModel.getInstance().friendInfo = friendInfo;
                                mSearch_result.setVisibility(View.VISIBLE);
                                // For a non-friend when the intent flags are exactly 2, the add
                                // button's visibility is left unchanged, as the layout or a
                                // previous search set it.
                                if (friendInfo.isFriend()) {
                                    mSearch_addBtn.setVisibility(View.GONE);
                                } else if (!friendInfo.isFriend() && getIntent().getFlags() != 2) {
                                    mSearch_addBtn.setVisibility(View.VISIBLE);
                                }

                                // With an avatar file the image is decoded from it; otherwise the
                                // default head icon is used. The same picture is stored as the
                                // model's bitmap.
                                File file = friendInfo.getAvatarFile();
                                if (file != null) {
                                    mSearch_header.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                    JmuiInfoModel.getInstance().setBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                } else {
                                    mSearch_header.setImageResource(R.drawable.jmui_head_icon_man);
                                    JmuiInfoModel.getInstance().setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.jmui_head_icon_man));
                                }
                                // Shows the nickname, or the username when the nickname is empty.
                                mSearch_name.setText(TextUtils.isEmpty(friendInfo.getNickname()) ? friendInfo.getUserName() : friendInfo.getNickname());
                            } else {
                                // Any non-zero code is reported as a missing user, and the result
                                // panel is hidden.
                                ToastUtil.shortToast(SearchForAddFriendActivity.this, "该用户不存在");
                                mSearch_result.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                break;
            case R.id.search_addBtn:
                intent.setClass(this, VerificationActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_clear:
                // Clearing the text fires TextChange, which hides this icon and disables search
                // again.
                mEt_searchUser.setText("");
                break;
        }
    }

    /**
     * Hides the soft keyboard only when the input method is active and the focused view has a
     * window token; otherwise nothing happens.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private class TextChange implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon and the search button both follow whether the field holds any text.
            boolean hasText = mEt_searchUser.getText().length() > 0;
            if (hasText) {
                mIv_clear.setVisibility(View.VISIBLE);
                mBtn_search.setEnabled(true);
            } else {
                mIv_clear.setVisibility(View.GONE);
                mBtn_search.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.jmui_activity_search_for_add_friend;
    }

}
