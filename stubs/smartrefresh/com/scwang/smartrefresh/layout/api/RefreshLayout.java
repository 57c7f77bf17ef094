/* Stand-in for SmartRefreshLayout's RefreshLayout interface, written for this project from the app's calls: what the listeners receive. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);
    RefreshLayout finishLoadMore(int delayed);
}
