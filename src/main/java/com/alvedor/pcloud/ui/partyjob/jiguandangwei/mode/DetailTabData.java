/*
 * Plain mutable holder that a caller fills through setters; nothing checks that type is one of the
 * listed values, and an unset type reads as 0.
 */
package com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode;

import java.io.Serializable;

/**
 * 机关党委/党支部--页签（type 1 组织建设，2 党建时政，3 新闻，4 栏目，5 党支部）
 */
public class DetailTabData implements Serializable {

    private int type;
    private String id;
    private String name;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
