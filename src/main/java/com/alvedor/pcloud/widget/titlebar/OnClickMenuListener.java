/*
 * Callback for taps on a title bar's left and right menu areas.
 */
package com.alvedor.pcloud.widget.titlebar;

public interface OnClickMenuListener {

    void onClickLeft();

    void onClickRight();

}
