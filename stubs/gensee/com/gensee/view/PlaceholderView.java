/* Part of the Gensee stand-in: a plain grey box with a label, the drawing of its video and document views. */
package com.gensee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only a grey box with a centred label, where Gensee's video and document views render
 * media.
 */
public abstract class PlaceholderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label;

    protected PlaceholderView(Context context, AttributeSet attrs, int defStyle, String label) {
        super(context, attrs, defStyle);
        this.label = label;
        setBackgroundColor(Color.DKGRAY);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public String getLabel() { return label; }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(label, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
