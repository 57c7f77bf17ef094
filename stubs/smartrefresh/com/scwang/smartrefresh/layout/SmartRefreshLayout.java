/* Stand-in for SmartRefreshLayout 1.x, written for this project from the app's calls: pull-down refresh on the support SwipeRefreshLayout, load-more when the content reaches its end. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final View mSpinnerView;
    private final int mTouchSlop;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore, mManualLoadMore;
    private boolean mRefreshing, mLoading, mAtEnd, mPulledUp;
    private float mDownY;
    private View mWatched;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpinnerView = getChildCount() > 0 ? getChildAt(0) : null; // SwipeRefreshLayout's own circle
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() { startRefresh(); } // pulled down by the user
        });
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = listener != null;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        setEnabled(enabled);
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Shows the spinner and calls the listener's onRefresh; false when refresh is off or already running. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) return false;
        setRefreshing(true);
        return startRefresh();
    }

    private boolean startRefresh() {
        if (mRefreshing) return false;
        mRefreshing = true;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    /** Calls onLoadMore, as scrolling to the end does; false when load-more is off or a load or refresh is pending. */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mLoading || mRefreshing || mLoadMoreListener == null) return false;
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() { return finishRefresh(0); }

    public SmartRefreshLayout finishRefresh(int delayed, boolean success) { return finishRefresh(delayed); }

    /** Ends the refresh now; the spinner goes after {@code delayed} ms. */
    @Override public SmartRefreshLayout finishRefresh(int delayed) {
        mRefreshing = false;
        if (delayed <= 0) setRefreshing(false);
        else postDelayed(new Runnable() {
            @Override public void run() { if (!mRefreshing) setRefreshing(false); }
        }, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() { return finishLoadMore(0); }

    /** Ends the pending load; the next time the content reaches its end loads again. */
    @Override public SmartRefreshLayout finishLoadMore(int delayed) {
        mLoading = false;
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mSpinnerView) return c;
        }
        return null;
    }

    private void watchContent() {
        View c = content();
        if (c == null || c == mWatched) return;
        mWatched = c;
        if (c instanceof RecyclerView) {
            ((RecyclerView) c).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy != 0) checkEnd(rv);
                }
            });
        } else if (Build.VERSION.SDK_INT >= 23) {
            c.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    if (y != oldY) checkEnd(v);
                }
            });
        }
    }

    /** Fires once each time the content comes to its end; leaving the end re-arms it. */
    private void checkEnd(View v) {
        if (v.canScrollVertically(1)) mAtEnd = false;
        else if (!mAtEnd && autoLoadMore()) mAtEnd = true;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        watchContent();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContent();
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        watchContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulledUp = false;
                break;
            case MotionEvent.ACTION_MOVE: // a pull up on content that cannot scroll further down
                View c = content();
                if (!mPulledUp && c != null && mDownY - ev.getY() > mTouchSlop && !c.canScrollVertically(1)) {
                    mPulledUp = true;
                    if (autoLoadMore()) mAtEnd = true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
