/*
 * Runs the last step of password recovery: the user types a new password twice, and it is sent
 * with the status code from the SMS step. launchActivity puts that code in the intent, onCreate
 * copies it into statusCode, and login posts it with the password fields to the update URL. Any
 * successful reply closes the screen. An error shows the server's text and leaves the screen open.
 */
package com.alvedor.pcloud.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.login.ForgetPasAccessSmsBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.JMMD5;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ForgetPsdUpdatePsdActivity extends BaseActivity
{
    /**
     * Intent extra key shared by launchActivity and onCreate.
     */
    private static final String INTENT_FORGETPSDUPDATEPSDACTIVITY_STATUS_CODE = "intent_forgetpsdupdatepsdactivity_status_code";
    @BindView(R.id.et_activity_login_phone_psd)
    EditText et_activity_login_phone_psd;
    @BindView(R.id.et_activity_login_sms_msg_psd_confim)
    EditText et_activity_login_sms_msg_psd_confim;

    /**
     * Null when the activity was started without the extra; it is then sent as it is.
     */
    private String statusCode;
    @Override
    public int onCreateLayoutId()
    {
        return R.layout.activity_forget_psd_update_psd;
    }

    public static void launchActivity(@NonNull Context contextIn, String statusCode)
    {
        Intent intent = new Intent(contextIn,ForgetPsdUpdatePsdActivity.class);
        intent.putExtra(INTENT_FORGETPSDUPDATEPSDACTIVITY_STATUS_CODE,statusCode);
        contextIn.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @OnClick(R.id.btn_activity_login_login)
    void login()
    {
        String pas = et_activity_login_phone_psd.getText().toString().trim();
        String confimPas = et_activity_login_sms_msg_psd_confim.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty password, then empty
        // confirmation, then any mismatch, such as "abc" against "abd".
        if (TextUtils.isEmpty(pas))
        {
            ToastUtil.shortToast(this,"请输入有效的新密码");
            return;
        }
        if (TextUtils.isEmpty(confimPas))
        {
            ToastUtil.shortToast(this,"请输入有效的新确认密码");
            return;
        }
        if (!TextUtils.equals(pas,confimPas))
        {
            ToastUtil.shortToast(this,"两次输入不一致");
            return;
        }
        ProgressTools.startProgress(this);
        RequestParams requestParams = new RequestParams();
        requestParams.put("codestatus",statusCode);
        // Both password fields carry JMMD5.getStringMD5 of the entered text rather than the text
        // itself. Because the two inputs were just checked equal, both values come from the same
        // string.
        requestParams.put("password",JMMD5.getStringMD5(pas));
        requestParams.put("confirm_password",JMMD5.getStringMD5(confimPas));

        OkGo.<ForgetPasAccessSmsBean>post(Urls.getForgetPsdUpdatePsdUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<ForgetPasAccessSmsBean>(ForgetPasAccessSmsBean.class)
                {
                    @Override
                    public void onSuccess(Response<ForgetPasAccessSmsBean> response)
                    {
                       // The body is not inspected, so any reply that reaches onSuccess counts as
                       // a completed change and closes the screen.
                       ProgressTools.stopProgress();
                       ToastUtil.shortToast(ForgetPsdUpdatePsdActivity.this,"修改成功");
                       finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error)
                    {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(ForgetPsdUpdatePsdActivity.this,error.text);
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Takes the code that launchActivity put in the intent.
        statusCode = getIntent().getStringExtra(INTENT_FORGETPSDUPDATEPSDACTIVITY_STATUS_CODE);
        setupViews();
    }

    private void setupViews()
    {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener()
        {
            @Override
            public void onClickLeft()
            {
                finish();
            }

            @Override
            public void onClickRight()
            {

            }
        });
    }
}
