/*
 * One column of a receipt template: a name, a type string, and a params string for select-type
 * choices. All fields are read-only here because there are no setters.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import java.io.Serializable;

/**
 * 回执模版的一列：名称、类型（system、manager、text、select）和下拉参数
 */
public class MoBanItem implements Serializable {

    private String name;
    private String type;
    private String params;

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
