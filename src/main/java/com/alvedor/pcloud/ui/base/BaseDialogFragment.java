/*
 * Dialog fragment base that inflates the layout from onCreateLayoutId() without a title area,
 * binds its views and unbinds them in onDestroyView. getDimAmount and getHeight only supply
 * defaults (half dim, wrap content) for subclasses to apply.
 */
package com.alvedor.pcloud.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 对话框 Fragment 基类：加载 onCreateLayoutId() 的布局并绑定视图；子类在 onStart 里按 getDimAmount / getHeight 设置窗口
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;

    public abstract int onCreateLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, so the
        // title feature is only requested when a dialog exists.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(onCreateLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 背景变暗程度
     */
    public float getDimAmount() {
        return 0.5f;
    }

    /**
     * 窗口高度，0 表示自适应内容
     */
    public int getHeight() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
