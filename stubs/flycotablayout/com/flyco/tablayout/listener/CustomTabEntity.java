/* Stand-in for FlycoTabLayout's CustomTabEntity, written for this project from the app's calls; one tab's title and icons. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
