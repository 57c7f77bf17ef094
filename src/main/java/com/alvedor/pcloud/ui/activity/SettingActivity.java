/*
 * Settings screen with rows for change password, personal data, cache clearing, common problems
 * and logout. SettingActivity_ViewBinding routes each row's click to the matching method here. The
 * navigation rows only launch other screens. Cache clearing and logout each show a two-button
 * confirmation dialog and do their work only in the confirm action. The title bar's left button
 * finishes the screen.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.mine.ChangePasswordActivity;
import com.alvedor.pcloud.ui.mine.PersonalDataActivity;
import com.alvedor.pcloud.utils.DataCleanManager;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class SettingActivity extends BaseActivity {

    /**
     * Assigned by SettingActivity_ViewBinding before setupViews uses it, and set back to null by
     * unbind.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;//标题栏

    /**
     * 启动该activity
     *
     * @param context 上下文
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews dereferences mTitleBar, so it must run only after the binding has assigned
        // that field.
        setupViews();
    }

    /**
     * 设置监听
     */
    private void setupViews() {
        // 标题响应
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                SettingActivity.this.finish();
            }

            @Override
            public void onClickRight() {
            }
        });
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.tv_change_password)
    void changePasswordClick() {
        // Launches with this activity as the context, so this screen stays on the back stack
        // beneath the new one.
        ChangePasswordActivity.launchActivity(this);
    }

    /**
     * 清理缓存
     */
    @OnClick(R.id.tv_clear_cache)
    void clearCacheClick() {
        try {
            // The size is read before the dialog is built so it can appear in the title, which
            // reads 清理缓存( followed by the returned text and a closing bracket.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            new QMUIDialog.MessageDialogBuilder(this).setTitle("清理缓存(" + totalCacheSize + ")").setMessage(
                    "清理缓存后将导致下载的内容删除，是否确定删除")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "清理", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Cache is deleted only in the 清理 action; the 取消 action just
                                    // dismisses. The toast is shown after clearAllCache returns.
                                    DataCleanManager.clearAllCache(SettingActivity.this);
                                    dialog.dismiss();
                                    ToastUtil.shortToast(SettingActivity.this, "清理成功");
                                }
                            })
                    .show();
        } catch (Exception e) {
            // Catches failures from measuring the cache as well as from building the dialog; the
            // exception is only logged and the user sees nothing.
            e.printStackTrace();
        }
    }


    /**
     * 个人资料
     */
    @OnClick(R.id.tv_user_data)
    void userDataClick() {
        // Opens the personal data screen on top of this one.
        PersonalDataActivity.launchActivity(this);
    }


    /**
     * 退出登录
     */
    @OnClick(R.id.tv_login_out)
    void loginOutClick() {
        new QMUIDialog.MessageDialogBuilder(this).setTitle("退出登录").setMessage(
                "确定退出登录？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Confirm path: close the dialog, drop the stored user, then start
                                // the login screen.
                                dialog.dismiss();
                                // The stored user is cleared before the intent is sent, so it is
                                // gone even though the task clear below destroys this screen.
                                UserManager.get().clearUser();
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK finishes every activity in the
                                // current task, this one included, and makes the login screen the
                                // root of a fresh task, so Back cannot return to signed-in pages.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        })
                .show();
    }

    /**
     * 常见问题
     */
    @OnClick(R.id.tv_common_problem)
    void commonProblemClick() {
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_setting;
    }
}
