/*
 * Holds up to three reviewers, each as an id and a display name, and moves between activities as a
 * Serializable intent extra. SelectAuditActivity fills it from the chosen rows, with slot 1 always
 * set when it is returned. Slots 2 and 3 may stay null.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import java.io.Serializable;

public class FillAuditData implements Serializable {
    /**
     * The ids are the values SelectAuditActivity checks for emptiness before showing a slot; a
     * name is shown only when its matching id is present.
     */
    private String veryfy1;
    private String veryfy1Name;
    private String veryfy2;
    private String veryfy2Name;
    private String veryfy3;
    private String veryfy3Name;

    public String getVeryfy1Name() {
        return veryfy1Name;
    }

    public void setVeryfy1Name(String veryfy1Name) {
        this.veryfy1Name = veryfy1Name;
    }

    public String getVeryfy2Name() {
        return veryfy2Name;
    }

    public void setVeryfy2Name(String veryfy2Name) {
        this.veryfy2Name = veryfy2Name;
    }

    public String getVeryfy3Name() {
        return veryfy3Name;
    }

    public void setVeryfy3Name(String veryfy3Name) {
        this.veryfy3Name = veryfy3Name;
    }

    public String getVeryfy1() {
        return veryfy1;
    }

    public void setVeryfy1(String veryfy1) {
        this.veryfy1 = veryfy1;
    }

    public String getVeryfy2() {
        return veryfy2;
    }

    public void setVeryfy2(String veryfy2) {
        this.veryfy2 = veryfy2;
    }

    public String getVeryfy3() {
        return veryfy3;
    }

    public void setVeryfy3(String veryfy3) {
        this.veryfy3 = veryfy3;
    }
}
