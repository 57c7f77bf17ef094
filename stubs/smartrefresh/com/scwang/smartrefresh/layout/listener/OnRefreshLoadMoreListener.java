/* Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener, written for this project from the app's calls: both callbacks. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
