/* Stand-in for Banner's BannerConfig, written for this project from the app's calls: indicator styles and gravities. */
package com.youth.banner;

public final class BannerConfig {
    public static final int NOT_INDICATOR = 0, CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5, CENTER = 6, RIGHT = 7;
    public static final int TIME = 2000;

    private BannerConfig() {
    }
}
