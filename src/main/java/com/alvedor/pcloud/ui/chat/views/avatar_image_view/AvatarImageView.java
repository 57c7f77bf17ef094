/*
 * Shows either a normal image or, in text mode, a colored filled circle with centered white text.
 * setTextAndColor enters text mode, and each of the three image setters leaves it by clearing the
 * text. onDraw checks that text to decide which to draw.
 */
package com.alvedor.pcloud.ui.chat.views.avatar_image_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 头像：显示图片，或者在彩色圆底上显示文字（如群组名）
 */
public class AvatarImageView extends AppCompatImageView {

    private String mText;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 文字头像：清除图片，以 color 为底色显示 text
     */
    public void setTextAndColor(String text, int color) {
        mText = text;
        mBgPaint.setColor(color);
        // Calls super directly because the overridden setImageDrawable would clear the mText just
        // set.
        super.setImageDrawable(null);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        mText = null;
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mText = null;
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        mText = null;
        super.setImageResource(resId);
    }

    public String getText() {
        return mText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) {
            super.onDraw(canvas);
            return;
        }
        // The circle fits the shorter side: a 100x80 view gives radius 40 centered at (50,40) and
        // text size 28.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mBgPaint);
        mTextPaint.setTextSize(r * 0.7f);
        // Ascent is negative, so subtracting half of descent plus ascent puts the glyphs' middle,
        // not their baseline, on the view's center line.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, getWidth() / 2f, y, mTextPaint);
    }
}
