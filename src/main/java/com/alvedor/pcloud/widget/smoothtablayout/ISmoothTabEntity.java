package com.alvedor.pcloud.widget.smoothtablayout;

public interface ISmoothTabEntity {

    /**
     * normal icon
     * @return res id
     */
    int getNormalResId();

    /**
     * selected icon
     * @return res id
     */
    int getSelectedResId();

    /**
     * secondary title
     * @return title text
     */
    String getSecondaryTitle();

}
