/*
 * Carries a count and a list of DetailData rows whose fields are all Strings; the getters return
 * stored references, so a missing list reads as null.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 纪实查看/排序--列表
 */
public class DocumentaryLookListResponse extends HttpResponse {

    private int count;
    private List<DetailData> list;

    public int getCount() {
        return count;
    }

    public List<DetailData> getList() {
        return list;
    }

    public static class DetailData implements Serializable {

        private String id;
        private String name;
        /**
         * year is a String, so sorting or comparing years as numbers needs parsing first.
         */
        private String year;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getYear() {
            return year;
        }

        public String getType() {
            return type;
        }
    }
}
