/* Shared base of this project's FlycoTabLayout stand-ins: a horizontal row of clickable TextViews, the selected one marked and underlined. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

abstract class TabStrip extends LinearLayout {
    /**
     * These colours are fixed because the stub reads no XML attributes; the real FlycoTabLayout
     * views take their text and indicator colours from attributes such as tl_textSelectColor and
     * tl_indicator_color.
     */
    static final int SELECTED_COLOR = 0xFFE02020, UNSELECTED_COLOR = 0xFF666666;
    private final Paint indicator = new Paint();
    private OnTabSelectListener listener;
    private int current;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicator.setColor(SELECTED_COLOR);
    }

    /** Rebuilds one TextView per title; icons[i][0/1] are the selected/unselected icons (0 = none) or icons is null. */
    void buildTabs(List<String> titles, int[][] icons) {
        removeAllViews();
        int pad = dp(10);
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            tv.setClickable(true);
            if (icons != null) tv.setTag(icons[i]);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
            // In this stub every tab gets an equal share of the width and the strip never scrolls;
            // the real SlidingTabLayout is a HorizontalScrollView whose tabs fit their text and
            // scroll.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (current >= titles.size()) current = 0;
        markSelection();
    }

    void onTabClick(int position) {
        if (position == current) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    /** Marks the tab as selected (no listener call). */
    void select(int position) {
        if (position < 0 || position >= getChildCount()) return;
        current = position;
        markSelection();
    }

    public void setCurrentTab(int position) {
        select(position);
    }

    public int getCurrentTab() {
        return current;
    }

    public int getTabCount() {
        return getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) getChildAt(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void markSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean sel = i == current;
            tv.setSelected(sel);
            tv.setTextColor(sel ? SELECTED_COLOR : UNSELECTED_COLOR);
            if (tv.getTag() instanceof int[]) {
                int[] icons = (int[]) tv.getTag();
                tv.setCompoundDrawablesWithIntrinsicBounds(0, sel ? icons[0] : icons[1], 0, 0);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        if (tab != null) canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), indicator);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
