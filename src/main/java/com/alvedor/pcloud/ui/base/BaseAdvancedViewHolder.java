/*
 * Row holder for BRVAH adapters. The constructor binds the row's annotated views, bind(model)
 * fills them, and getActivity() casts the row's context, which fails unless that context is an
 * Activity.
 */
package com.alvedor.pcloud.ui.base;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import butterknife.ButterKnife;

/**
 * 列表行的基类（可用于 BRVAH 适配器）：绑定视图，bind(model) 填入数据
 */
public abstract class BaseAdvancedViewHolder<T> extends BaseViewHolder {

    public BaseAdvancedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T model);

    public Activity getActivity() {
        return (Activity) itemView.getContext();
    }
}
