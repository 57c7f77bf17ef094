package com.alvedor.pcloud.widget.smoothtablayout;

public interface OnTabChangedListener {

    /**
     * changed
     * @param position  tab position
     */
    void onTabChanged(int position);

}
