/*
 * RecyclerView row holder that binds the row's annotated views once when created and fills them
 * per item through bind(item).
 */
package com.alvedor.pcloud.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 列表行的基类：绑定视图，bind(item) 填入数据
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T item);
}
