/* Stand-in for FlycoTabLayout's OnTabSelectListener, written for this project from the app's calls; told when a tab is clicked. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
