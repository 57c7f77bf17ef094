/*
 * Lecturer list response: a count and items with name, phone, duties and record, all read-only
 * strings.
 */
package com.alvedor.pcloud.ui.model;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 讲师列表
 */
public class LecturerListBean extends HttpResponse {

    private int count;
    private List<LecturerItem> list;

    public int getCount() { return count; }
    public List<LecturerItem> getList() { return list; }

    /**
     * Unlike several sibling item classes, this one is not Serializable, so it cannot be put
     * directly into an Intent extra.
     */
    public static class LecturerItem {
        private String id;
        private String name;
        private String tel;
        private String duties;
        private String record;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getTel() { return tel; }
        public String getDuties() { return duties; }
        public String getRecord() { return record; }
    }
}
