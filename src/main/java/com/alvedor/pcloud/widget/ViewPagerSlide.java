/*
 * A ViewPager whose swipe paging can be switched off. Touch interception is allowed only after
 * setSlide(true), and it starts off.
 */
package com.alvedor.pcloud.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可设置是否拦截触摸事件的viewpager
 */
public class ViewPagerSlide extends ViewPager {

    private boolean isSlide = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以滑动
     */
    public void setSlide(boolean isSlide) {
        this.isSlide = isSlide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When isSlide is false the parent check is skipped and false is returned, so drags pass
        // on to the child pages.
        return isSlide && super.onInterceptTouchEvent(event);
    }
}
