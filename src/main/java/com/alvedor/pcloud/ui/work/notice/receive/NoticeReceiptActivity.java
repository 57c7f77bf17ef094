/*
 * Shows a screen with a title bar and a text field, started through launchActivity with no extras.
 * After the base onCreate, setupViews wires both title bar buttons to onBackPressed, so either one
 * behaves like the system back key. setupViews dereferences mTitleBar, so the views must be bound
 * by the time super.onCreate returns.
 */
package com.alvedor.pcloud.ui.work.notice.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeReceiptActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_content)
    EditText mEtContent;

    public static void launchActivity(@NonNull Context context){
        context.startActivity(new Intent(context,NoticeReceiptActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_receipt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                onBackPressed();
            }
        });
    }
}
