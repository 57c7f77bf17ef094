package com.alvedor.pcloud.ui.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import butterknife.ButterKnife;

/**
 * BRVAH 列表行的基类：绑定视图，bind(item) 填入数据
 */
public abstract class BaseAdvancedViewHolder<T> extends BaseViewHolder {

    public BaseAdvancedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T item);
}
