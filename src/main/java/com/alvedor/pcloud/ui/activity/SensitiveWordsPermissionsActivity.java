/*
 * Shows the sensitive-word policy screen: a static launcher starts it, onCreateLayoutId names the
 * layout, and setupViews wires the title bar so its left button closes the screen while its right
 * button does nothing.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 敏感词策略
 */
public class SensitiveWordsPermissionsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Starts the screen with a bare intent that carries no extras, so any Context can be the
     * caller.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SensitiveWordsPermissionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupViews dereferences mTitleBar, which this class never assigns itself, so it may run
        // only after super.onCreate has returned.
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                SensitiveWordsPermissionsActivity.this.finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_sensitive_word_permissions;
    }
}
