/*
 * Shows the received-files menu: a title bar whose left button closes the screen, and two entries
 * that each open another activity. On every resume, checkPermission asks UserManager for the level
 * of "30046" and hides the v_swyz_layout entry when that level is 3. isCheck limits the lookup to
 * one success while a token exists, and it is reset whenever the token is empty, so the check runs
 * again after a later login.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ReceiveFilesActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private boolean isCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews dereferences mTitleBar, so the views must already be bound when
        // super.onCreate returns.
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

        findViewById(R.id.v_swyz_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReceiveFilesActivity.this,ReceiveFileRunningActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.v_yzyb_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReceiveFilesActivity.this, ReadKnowAndHandleActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_receive_files;
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermission();
    }

    public void checkPermission() {
        try {
            // With no token the check is skipped and isCheck is cleared, so a resume after login
            // runs the check again.
            if (TextUtils.isEmpty(UserManager.get().getToken())) {
                isCheck = false;
                return;
            }
            if (isCheck) {
                return;
            }
            if (UserManager.get().checkPermission("30046") == 3) {//收文运转权限
                findViewById(R.id.v_swyz_layout).setVisibility(View.GONE);
            }
            // Set only after the visibility step, so a lookup that throws leaves the check pending
            // for the next resume.
            isCheck = true;
        } catch (Exception e) {

        }
    }
}
