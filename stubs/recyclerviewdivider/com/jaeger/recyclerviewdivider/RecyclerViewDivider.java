/* Stand-in for RecyclerViewDivider, written for this project from the app's calls: an ItemDecoration that draws divider lines. */
package com.jaeger.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    /** Styles: a line before the first item, after the last, between items, or all of these. */
    public static final int START = 0, END = 1, BETWEEN = 2, BOTH = 3;

    private final Paint paint = new Paint();
    private final int style, size, marginLeft, marginRight, startSkipCount;

    private RecyclerViewDivider(Builder b) {
        float d = b.context.getResources().getDisplayMetrics().density;
        style = b.style;
        size = Math.max(1, Math.round(b.size * d));
        marginLeft = Math.round(b.marginLeft * d);
        marginRight = Math.round(b.marginRight * d);
        startSkipCount = b.startSkipCount;
        paint.setColor(b.color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean vertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    /** Divider sizes before and after the item at pos: {before, after}. */
    private int[] lines(int pos, int count) {
        if (pos < 0 || pos < startSkipCount) return new int[2];
        boolean before = (style == START || style == BOTH) && pos == startSkipCount;
        boolean after = (style == BETWEEN || style == BOTH) ? (pos < count - 1 || style == BOTH) : (style == END && pos == count - 1);
        return new int[]{before ? size : 0, after ? size : 0};
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int[] l = lines(parent.getChildAdapterPosition(view), state.getItemCount());
        if (vertical(parent)) out.set(0, l[0], 0, l[1]);
        else out.set(l[0], 0, l[1], 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean v = vertical(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int[] l = lines(parent.getChildAdapterPosition(child), count);
            if (l[0] == 0 && l[1] == 0) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (v) {
                float left = parent.getPaddingLeft() + marginLeft, right = parent.getWidth() - parent.getPaddingRight() - marginRight;
                float top = child.getTop() - lp.topMargin + child.getTranslationY(), bottom = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                if (l[0] > 0) c.drawRect(left, top - l[0], right, top, paint);
                if (l[1] > 0) c.drawRect(left, bottom, right, bottom + l[1], paint);
            } else {
                float top = parent.getPaddingTop() + marginLeft, bottom = parent.getHeight() - parent.getPaddingBottom() - marginRight;
                float left = child.getLeft() - lp.leftMargin + child.getTranslationX(), right = child.getRight() + lp.rightMargin + child.getTranslationX();
                if (l[0] > 0) c.drawRect(left - l[0], top, left, bottom, paint);
                if (l[1] > 0) c.drawRect(right, top, right + l[1], bottom, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int style = BETWEEN, color = 0xFFE5E5E5, startSkipCount;
        private float size = 0.5f, marginLeft, marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Line thickness in dp. */
        public Builder setSize(float dp) {
            this.size = dp;
            return this;
        }

        /** Inset of the line from the list's left edge (top edge for horizontal lists), in dp. */
        public Builder setMarginLeft(float dp) {
            this.marginLeft = dp;
            return this;
        }

        public Builder setMarginRight(float dp) {
            this.marginRight = dp;
            return this;
        }

        /** Number of leading items (e.g. headers) that get no divider. */
        public Builder setStartSkipCount(int count) {
            this.startSkipCount = count;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
