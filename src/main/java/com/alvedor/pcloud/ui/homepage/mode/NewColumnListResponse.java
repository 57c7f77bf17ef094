/*
 * Models a child column list response; each ColumnData carries an id and a name.
 */
package com.alvedor.pcloud.ui.homepage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 某个上级栏目（pcid）下的子栏目：{"columnlist": [...]}
 */
public class NewColumnListResponse extends HttpResponse {

    private List<ColumnData> columnlist;

    public List<ColumnData> getColumnlist() { return columnlist; }

    /**
     * Being Serializable lets a column go into an Intent or Bundle as a serializable extra.
     */
    public static class ColumnData implements Serializable {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
