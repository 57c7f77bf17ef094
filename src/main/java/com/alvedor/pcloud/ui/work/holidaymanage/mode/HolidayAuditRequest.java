/*
 * Plain mutable holder of ten string values, each with one getter and one setter that only read or
 * assign the field. Nothing validates, copies or defaults a value, so anything never set stays
 * null. Apart from id and type, the fields form three parallel groups of three, built on the
 * department, division and standing names. The accessor names keep the fields' underscores
 * exactly, so renaming a field means renaming its accessor pair as well.
 */
package com.alvedor.pcloud.ui.work.holidaymanage.mode;

public class HolidayAuditRequest {

    /**
     * Every field is a String, so values that look numeric or flag-like are carried as text and
     * left for the reader of this object to interpret.
     */
    private String id;
    private String type;
    private String department_head;
    private String department_head_sign;
    private String division;
    private String division_head;
    private String division_head_sign;
    private String standing;
    private String standing_head;
    private String standing_sign;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDepartment_head() {
        return department_head;
    }

    public void setDepartment_head(String department_head) {
        this.department_head = department_head;
    }

    public String getDepartment_head_sign() {
        return department_head_sign;
    }

    public void setDepartment_head_sign(String department_head_sign) {
        this.department_head_sign = department_head_sign;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getDivision_head() {
        return division_head;
    }

    public void setDivision_head(String division_head) {
        this.division_head = division_head;
    }

    public String getDivision_head_sign() {
        return division_head_sign;
    }

    public void setDivision_head_sign(String division_head_sign) {
        this.division_head_sign = division_head_sign;
    }

    public String getStanding() {
        return standing;
    }

    public void setStanding(String standing) {
        this.standing = standing;
    }

    public String getStanding_head() {
        return standing_head;
    }

    public void setStanding_head(String standing_head) {
        this.standing_head = standing_head;
    }

    public String getStanding_sign() {
        return standing_sign;
    }

    public void setStanding_sign(String standing_sign) {
        this.standing_sign = standing_sign;
    }
}
