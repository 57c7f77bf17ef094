/*
 * Holds a tab's normal and selected icon resource ids and its secondary title for the
 * ISmoothTabEntity contract, and returns exactly the values the constructor received.
 */
package com.alvedor.pcloud.widget.smoothtablayout.customentity;

import com.alvedor.pcloud.widget.smoothtablayout.ISmoothTabEntity;

public class SmoothTabEntity implements ISmoothTabEntity {

    private int mNormalResId;
    private int mSelectedResId;
    private String mSecondaryTitle;

    /**
     * Nothing is checked, so a null title or a zero resource id is stored as given.
     */
    public SmoothTabEntity(int normalResId, int selectedResId, String secondaryTitle){
        this.mNormalResId = normalResId;
        this.mSelectedResId = selectedResId;
        this.mSecondaryTitle = secondaryTitle;
    }

    @Override
    public int getNormalResId() {
        return mNormalResId;
    }

    @Override
    public int getSelectedResId() {
        return mSelectedResId;
    }

    @Override
    public String getSecondaryTitle() {
        return mSecondaryTitle;
    }
}
