package com.alvedor.pcloud.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 弹窗基类：布局由 onCreateLayoutId 给出并绑定 ButterKnife；子类在 onStart 里用 getHeight / getDimAmount 设置窗口
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;

    public abstract int onCreateLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(onCreateLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /** 窗口高度，0 为自适应 */
    public int getHeight() {
        return 0;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
