/*
 * Acts as a routing menu for user management. The title bar's back action closes it, and two
 * entries open the registration review list or the profile-change review list.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UserManagerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * lunachThis only builds an intent with no extras, so this screen needs no input.
     */
    public static void lunachThis(@NonNull Context context) {
        Intent intent = new Intent(context, UserManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_user_manager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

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

    /**
     * The two handlers below only start the next screen, and this menu stays on the back stack
     * beneath it.
     */
    @OnClick(R.id.tv_user_register_shenhe)
    void registerShenHe() {
        UserRegisterShenHeActivity.launchActivity(this);
    }

    @OnClick(R.id.tv_user_update_data_shenhe)
    void userUpdateShenHe(){
        UseUpdateDataShenHeActivity.launchActivity(this);
    }
}
