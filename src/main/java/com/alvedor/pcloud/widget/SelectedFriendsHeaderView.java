/*
 * Shows the given names, joined with a list separator after a fixed prefix, in one full-width
 * TextView; each setNewData call replaces the text.
 */
package com.alvedor.pcloud.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 选人页顶部：已选中的人
 */
public class SelectedFriendsHeaderView extends LinearLayout {

    private final TextView mNames;

    public SelectedFriendsHeaderView(Context context) {
        this(context, null);
    }

    public SelectedFriendsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNames = new TextView(context);
        // This padding is in raw pixels, not dp.
        mNames.setPadding(16, 8, 16, 8);
        addView(mNames, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setNewData(List<String> names) {
        // An empty list leaves only the prefix.
        mNames.setText("已选：" + TextUtils.join("、", names));
    }
}
