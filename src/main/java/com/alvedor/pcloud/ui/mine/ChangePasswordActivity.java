/*
 * Lets the signed-in user change their password. Tapping the confirm view calls confirmClick,
 * which runs submitData: it checks the three password fields, hashes the old and new values with
 * JMMD5 and posts them to Urls.changePasswordUrl(). A progress indicator runs from just before the
 * request until either callback fires. On success the stored user is cleared and LoginActivity
 * replaces this screen; on error the error text is toasted and the user stays here. The title
 * bar's left action closes the screen.
 */
package com.alvedor.pcloud.ui.mine;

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
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.JMMD5;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_input_old_password)
    EditText mOldPassword;
    @BindView(R.id.et_input_new_password)
    EditText mInputNewPassword;
    @BindView(R.id.et_input_confirm_password)
    EditText mInputConfirmPassword;

    /**
     * Kept so the anonymous callbacks below can pass the activity as a Context, since inside them
     * plain this is the callback object.
     */
    private ChangePasswordActivity mActivity=this;

    /**
     * Static entry point that starts the screen without extras, so callers pass only a Context.
     */
    public static void launchActivity(@NonNull Context context){
        Intent intent=new Intent(context,ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    /**
     * mTitleBar must already be bound when this runs, or the call fails with a
     * NullPointerException. The right-side action is deliberately a no-op.
     */
    private void setupViews() {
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

    @OnClick(R.id.tv_confirm)
    void confirmClick(){
        submitData();
    }

    /**
     * Checks run in field order and stop at the first failure with a toast, so each tap reports
     * only one problem. Because of trimming, input made only of spaces counts as empty, and
     * surrounding spaces are not part of the password sent. For example, a new value of ' abc' and
     * a confirm value of 'abc' both trim to 'abc' and pass the match check.
     */
    private void submitData() {
        String oldPswdStr=mOldPassword.getText().toString().trim();
        if(TextUtils.isEmpty(oldPswdStr)){
            ToastUtil.shortToast(mActivity,"请输入原密码");
            return;
        }
        String newPswdStr=mInputNewPassword.getText().toString().trim();
        if(TextUtils.isEmpty(newPswdStr)){
            ToastUtil.shortToast(mActivity,"请输入新密码");
            return;
        }
        String confirmPswdStr=mInputConfirmPassword.getText().toString().trim();
        if(TextUtils.isEmpty(confirmPswdStr)){
            ToastUtil.shortToast(mActivity,"请确认新密码");
            return;
        }
        if(!newPswdStr.equals(confirmPswdStr)){
            ToastUtil.shortToast(mActivity,"两次密码不一致～");
            return;
        }
        // Started only after every check passes, so none of the early returns above leaves an
        // indicator running.
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams=new RequestParams();
        // Only the MD5 digests of the trimmed passwords are sent. The confirm value is not sent
        // because it already equals the new one.
        requestParams.put("old_password",JMMD5.getStringMD5(oldPswdStr));
        requestParams.put("new_password",JMMD5.getStringMD5(newPswdStr));

        // The request is tagged with this activity, so OkGo can find or cancel it by that tag.
        OkGo.<HttpResponse>post(Urls.changePasswordUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // A null response or body ends here silently: the indicator is already
                        // stopped and the user stays logged in.
                        if(response==null||response.body()==null)return;
                        // The user is cleared before LoginActivity opens, so the login screen
                        // starts without the old session. finish then removes this screen from the
                        // back stack.
                        UserManager.get().clearUser();
                        ToastUtil.shortToast(mActivity,"修改成功，需要重新登录");
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity,error.text);
                    }
                });
    }

    /**
     * Layout resource for this screen. It must contain every view id the binding class looks up.
     */
    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_change_password;
    }
}
