/*
 * A ViewPager that ignores swipes while noScroll is true, which is the default, by returning false
 * from both touch hooks so that gestures pass to other views; setNoScroll(false) hands touches
 * back to ViewPager.
 */
package com.alvedor.pcloud.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * 自定义不可滚动的ViewPager
 */
class NoScrollViewPager : ViewPager {
    private var noScroll = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The flag is read on each touch event, so a change applies from the next event.
     */
    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    //设置对应的触摸事情
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!noScroll) {
            try {
                // Any exception is printed and the event is reported as not handled.
                super.onTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        } else {
            false
        }
    }

    //拦截事件
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!noScroll) {
            var hasIntercept = false
            try {
                // An IllegalArgumentException leaves hasIntercept false, so the event is not
                // intercepted.
                hasIntercept = super.onInterceptTouchEvent(ev)
            } catch (e: java.lang.IllegalArgumentException) {
                e.printStackTrace()
            }

            hasIntercept
        } else {
            false
        }
    }
}
