/*
 * Places tag TextViews left to right and wraps to a new row when the next tag would pass the
 * padded width. Each tag toggles between selected and unselected when tapped. setLables rebuilds
 * all children. onMeasure and onLayout run the same wrapping walk with the same 8 dp gap, so the
 * measured height matches where the children are laid out. The listener gets facilities with a
 * tag's text when the tag becomes selected and unfacilities when it is deselected.
 */
package com.alvedor.pcloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 自动换行的标签布局：每个标签点击后在选中/未选中之间切换，并通知监听者。
 */
public class LineBreakLayout extends ViewGroup {

    public interface onItemSelectClick {
        void facilities(String s);

        void unfacilities(String s);
    }

    private onItemSelectClick mListener;
    /**
     * 8 dp in pixels. It is used as the gap between tags and between rows, and as the tag padding.
     */
    private final int mSpace;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void onItemSelectClick(onItemSelectClick listener) {
        mListener = listener;
    }

    public void setLables(List<String> lables) {
        // Earlier tags and their selection state are dropped on every call.
        removeAllViews();
        for (final String lable : lables) {
            final TextView tv = new TextView(getContext());
            tv.setText(lable);
            tv.setPadding(mSpace, mSpace / 2, mSpace, mSpace / 2);
            tv.setBackgroundColor(Color.LTGRAY);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is held only on the view itself, so the next setLables call clears
                    // it.
                    tv.setSelected(!tv.isSelected());
                    tv.setBackgroundColor(tv.isSelected() ? Color.rgb(0xd9, 0x30, 0x25) : Color.LTGRAY);
                    tv.setTextColor(tv.isSelected() ? Color.WHITE : Color.BLACK);
                    // The colours change even when no listener is set; only the callback is
                    // skipped.
                    if (mListener == null) return;
                    if (tv.isSelected()) mListener.facilities(lable);
                    else mListener.unfacilities(lable);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int max = width - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check keeps the first tag on a row in place, so a tag wider than the row
            // still gets a row of its own. The trailing gap already added to x counts in the test,
            // e.g. with max 300 and x 200, a 100-wide tag reaches exactly 300 and stays on the
            // row.
            if (x > 0 && x + child.getMeasuredWidth() > max) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The width is always the spec size. The height is the bottom of the last row plus
        // vertical padding, adjusted to the parent's height spec by resolveSize.
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right limit in this view's coordinates. Because x starts at the left
        // padding, the test matches onMeasure's padding-free width.
        int max = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, so the rows break at the same children.
            if (x > getPaddingLeft() && x + w > max) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
