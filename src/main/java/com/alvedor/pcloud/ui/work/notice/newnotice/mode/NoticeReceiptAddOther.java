/*
 * Mutable name/value pair for one extra receipt field, filled in through its setters and read back
 * through its getters.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice.mode;

/**
 * 回执人员的一个附加字段：字段名和填写的值
 */
public class NoticeReceiptAddOther {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
