/* Stand-in for QMUI's QMUIPopup, written for this project from the app's calls: a PopupWindow holding one content view, shown above or below its anchor. */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class QMUIPopup {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;
    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;

    private final PopupWindow mWindow;
    private final FrameLayout mFrame;
    private int mDirection;

    public QMUIPopup(Context context, int preferredDirection) {
        mDirection = preferredDirection;
        mFrame = new FrameLayout(context);
        // A plain white frame, without the arrow toward the anchor that QMUI's popup draws.
        mFrame.setBackgroundColor(Color.WHITE);
        mWindow = new PopupWindow(mFrame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
    }

    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void setContentView(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        mFrame.removeAllViews();
        mFrame.addView(view);
    }

    public void setAnimStyle(int animStyle) {
        // Left and right grow styles get the default animation (-1) here, whereas QMUI grows from
        // that side; center uses the platform dialog animation.
        mWindow.setAnimationStyle(animStyle == ANIM_GROW_FROM_CENTER ? android.R.style.Animation_Dialog : -1);
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    /** Above the anchor when asked for the top and there is room, else below it. */
    public void show(View anchor) {
        mFrame.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = mFrame.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (mDirection == DIRECTION_TOP && location[1] >= height) mWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + height));
        else mWindow.showAsDropDown(anchor);
    }
}
