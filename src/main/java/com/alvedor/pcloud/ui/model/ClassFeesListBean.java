/*
 * Lecture-fee standards list in which each item holds an id, a name and a cost.
 */
package com.alvedor.pcloud.ui.model;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 课时费标准列表
 */
public class ClassFeesListBean extends HttpResponse {

    private List<ClassFeesItem> list;

    public List<ClassFeesItem> getList() { return list; }

    /**
     * Items are Serializable, so a single fee entry can be passed as an Intent extra. cost is kept
     * as a string and must be parsed before any arithmetic.
     */
    public static class ClassFeesItem implements Serializable {
        private String id;
        private String name;
        private String cost;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getCost() { return cost; }
    }
}
