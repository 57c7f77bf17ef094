/*
 * Response for the documentary fill list: a count and records with id, name, year, type and review
 * status, all as strings.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 纪实填报--列表
 */
public class DocumentaryFillListResponse extends HttpResponse {

    private int count;
    private List<DetailData> list;

    public int getCount() {
        return count;
    }

    public List<DetailData> getList() {
        return list;
    }

    /**
     * Serializable, since DocumentaryFillDetailActivity casts its key_data extra to this type and
     * then reads the id and name.
     */
    public static class DetailData implements Serializable {

        private String id;
        private String name;
        private String year;
        private String type;
        /**
         * Kept as the raw server string, with no conversion here.
         */
        private String verify_status;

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

        public String getVerify_status() {
            return verify_status;
        }
    }
}
