/*
 * Adds nothing to ListView; both constructors pass straight through, so any header display comes
 * from the adapter set on it.
 */
package com.alvedor.pcloud.ui.chat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 分组列表：每组的标题（首字母）由适配器在组内第一行显示
 */
public class StickyListHeadersListView extends ListView {

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
