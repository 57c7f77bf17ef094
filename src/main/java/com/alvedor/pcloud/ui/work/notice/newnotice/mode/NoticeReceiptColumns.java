/*
 * Read-only description of one receipt column, parsed from the JSON array in Notice's
 * notify_receipt_columns.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice.mode;

import java.io.Serializable;

/**
 * 回执栏目：id "0"~"6" 为人员固定字段，其余为附加字段；type 为 system / manager / select / input，params 为选项（逗号分隔）
 */
public class NoticeReceiptColumns implements Serializable {

    private String id;
    private String name;
    private String type;
    /**
     * Raw comma-separated options; splitting them is left to the caller.
     */
    private String params;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getParams() {
        return params;
    }
}
