/*
 * Activity base for chat screens that, after the parent onCreate, records the display width in
 * pixels in mWidth for subclasses.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alvedor.pcloud.ui.base.BaseActivity;

/**
 * 聊天模块页面的基类；mWidth 为屏幕宽度
 */
public abstract class BaseChatActivity extends BaseActivity {

    protected int mWidth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWidth = getResources().getDisplayMetrics().widthPixels;
    }
}
