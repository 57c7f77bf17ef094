/*
 * Fragment base that inflates the layout given by onCreateLayoutId() and binds its annotated views
 * with ButterKnife.
 */
package com.alvedor.pcloud.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载 onCreateLayoutId() 的布局并绑定视图
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(onCreateLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public abstract int onCreateLayoutId();
}
