/*
 * Pass-through activity: onCreate starts the intent from getTarget and finishes at once. Only the
 * target page stays on the back stack.
 */
package com.alvedor.pcloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 入口名不同的同一页面：打开 getTarget() 给出的页面后关闭自己
 */
public abstract class ForwardActivity extends Activity {

    /** 要打开的页面 */
    protected abstract Intent getTarget();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getTarget());
        finish();
    }
}
