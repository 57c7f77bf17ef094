/* Stand-in for Banner's OnBannerListener, written for this project from the app's calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the index, in the list given to setImages, of the tapped image. */
    void OnBannerClick(int position);
}
