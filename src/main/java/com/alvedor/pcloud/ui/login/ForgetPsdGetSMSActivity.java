/*
 * Runs the first step of password recovery: the user asks for an SMS code for a phone number and
 * enters it, and the server checks the pair. getSmsMsg posts the number to the send-code URL and,
 * when the status is "success", starts a 60-second countdown on the send button. phoneLogin posts
 * the number and the code to the verification URL. A non-null status_code in the verification
 * reply is passed to ForgetPsdUpdatePsdActivity, and this screen closes. Each request shows a
 * progress indicator that both its success and error callbacks stop.
 */
package com.alvedor.pcloud.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.login.ForgetPasAccessSmsBean;
import com.alvedor.pcloud.component.net.bean.login.MsgSSMCodeBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.CountDownTimerUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ForgetPsdGetSMSActivity extends BaseActivity
{

    @BindView(R.id.et_activity_login_phone_phone_login)
    EditText et_activity_login_phone_phone_login;
    @BindView(R.id.et_activity_login_sms_msg_psd_login)
    EditText et_activity_login_sms_msg_psd_login;
    @BindView(R.id.tv_activity_login_phone_login_get_sms_msg)
    TextView tv_activity_login_phone_login_get_sms_msg;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Bound to the main button; it runs the verification request.
     */
    @OnClick(R.id.btn_activity_login_login)
    void login(){
        phoneLogin();
    }

    @Override
    public int onCreateLayoutId()
    {
        return R.layout.activity_forget_psd_get_sms;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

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



    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void launchActivity(@NonNull Context contextIn)
    {
        contextIn.startActivity(new Intent(contextIn,ForgetPsdGetSMSActivity.class));
    }






    void phoneLogin(){

        // Both fields are trimmed, so input made only of spaces counts as empty and stops at the
        // checks below with a toast.
        String tel = et_activity_login_phone_phone_login.getText().toString().trim();
        String verifyCode = et_activity_login_sms_msg_psd_login.getText().toString().trim();

        if (TextUtils.isEmpty(tel)) {
           ToastUtil.shortToast(this,"请输入有效的手机号");
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.shortToast(this,"请输入有效的验证码");
            return;
        }



        ProgressTools.startProgress(this);
        RequestParams requestParams = new RequestParams();

        requestParams.put("mobile",tel);
        requestParams.put("code",verifyCode);

        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<ForgetPasAccessSmsBean>post(Urls.getForgetPsdAccessCodeUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<ForgetPasAccessSmsBean>(ForgetPasAccessSmsBean.class)
                {
                    @Override
                    public void onSuccess(Response<ForgetPasAccessSmsBean> response)
                    {
                        ProgressTools.stopProgress();
                        // The response, its body and status_code are each checked, because the
                        // status code is the only value carried to the next screen. A reply
                        // missing any of them shows a failure toast and keeps this screen open.
                        if(response != null && response.body() != null && response.body().getStatus_code() != null){
                            goUpdatePsd(response.body().getStatus_code());
                            ToastUtil.shortToast(ForgetPsdGetSMSActivity.this,"验证成功，请设置新密码！");
                        } else {
                            ToastUtil.shortToast(ForgetPsdGetSMSActivity.this,"验证失败，请重试");
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error)
                    {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(ForgetPsdGetSMSActivity.this,error.text);
                    }
                });
    }





    /**
     * finish() only schedules this activity's removal, so it can still start the next screen.
     * Afterwards, going back from the new screen does not return here.
     */
    private void goUpdatePsd(String statusCode) {
        finish();
        ForgetPsdUpdatePsdActivity.launchActivity(this,statusCode);
    }




    @OnClick(R.id.tv_activity_login_phone_login_get_sms_msg)
    void getSmsMsg(){


        // Only an empty number is rejected here; the code field is not read.
        String tel = et_activity_login_phone_phone_login.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.shortToast(this,"请输入手机号");
            return;
        }
        ProgressTools.startProgress(this);
        RequestParams requestParams = new RequestParams();

        requestParams.put("mobile",tel);

        OkGo.<MsgSSMCodeBean>post(Urls.getForgetPsdSendCodeUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<MsgSSMCodeBean>(MsgSSMCodeBean.class)
                {
                    @Override
                    public void onSuccess(Response<MsgSSMCodeBean> response)
                    {
                        ProgressTools.stopProgress();

                        // A null body throws inside the try and is reported as a failed send
                        // instead of escaping the callback.
                        try
                        {
                            // Only the exact string "success" counts. Any other status, including
                            // null, shows a failure toast and starts no countdown.
                            if("success".equals(response.body().status)){
                                ToastUtil.shortToast(ForgetPsdGetSMSActivity.this,"发送成功");
                                // Drives a 60000 ms countdown with 1000 ms ticks on the send-code
                                // text view.
                                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tv_activity_login_phone_login_get_sms_msg,60000L,1000L);
                                countDownTimerUtils.start();
                            } else {
                                ToastUtil.shortToast(ForgetPsdGetSMSActivity.this,"发送失败");
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            ToastUtil.shortToast(ForgetPsdGetSMSActivity.this,"发送失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error)
                    {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(ForgetPsdGetSMSActivity.this,error.text);

                    }
                });
    }


}
