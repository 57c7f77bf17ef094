/*
 * Friend request screen. It reads the target user from the JmuiInfoModel singleton, shows that
 * user's name and, if one is stored, the avatar, and prefills the reason with the signed-in user's
 * name. Pressing send passes the user name, app key and reason text to ContactManager. Success
 * shows a toast and closes the screen; failure is handed to HandleResponseCode.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.chat.entity.JmuiInfoModel;
import com.alvedor.pcloud.ui.chat.utils.HandleResponseCode;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 好友验证：向搜索到的用户（JmuiInfoModel.friendInfo）发送好友申请，附上验证信息
 */
public class VerificationActivity extends BaseChatActivity {

    private EditText mReason;

    @Override
    public int onCreateLayoutId() {
        return R.layout.jmui_activity_verification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is read once here, so the request goes to this user even if the singleton's
        // friendInfo changes later.
        final UserInfo friend = JmuiInfoModel.getInstance().friendInfo;
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        // Without a target user there is nothing to request. The title bar listener is already
        // set, but the screen closes at once.
        if (friend == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_verification_name))
                .setText(TextUtils.isEmpty(friend.getNickname()) ? friend.getUserName() : friend.getNickname());
        if (JmuiInfoModel.getInstance().getBitmap() != null) {
            ((ImageView) findViewById(R.id.iv_verification_avatar)).setImageBitmap(JmuiInfoModel.getInstance().getBitmap());
        }
        mReason = findViewById(R.id.et_verification_reason);
        UserInfo me = JMessageClient.getMyInfo();
        // The nickname wins over the user name. If no one is signed in, the reason stays empty.
        if (me != null) {
            mReason.setText("我是" + (TextUtils.isEmpty(me.getNickname()) ? me.getUserName() : me.getNickname()));
        }
        findViewById(R.id.btn_verification_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactManager.sendInvitationRequest(friend.getUserName(), friend.getAppKey(), mReason.getText().toString(), new BasicCallback() {
                    @Override
                    public void gotResult(int status, String desc) {
                        if (status == 0) {
                            ToastUtil.shortToast(VerificationActivity.this, "申请已发送");
                            finish();
                        } else {
                            // On failure the screen stays open, so the user can edit the reason
                            // and resend.
                            HandleResponseCode.onHandle(VerificationActivity.this, status, false);
                        }
                    }
                });
            }
        });
    }
}
