/*
 * Response for the single-matter review list: a count and records carrying name, company, year,
 * type, suoshudangzhibu, review status and a page url.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 事项审核--单审核列表
 */
public class DocumentaryAuditSingleListResponse extends HttpResponse {

    private int count;
    private List<DetailData> list;

    public int getCount() {
        return count;
    }

    public List<DetailData> getList() {
        return list;
    }

    /**
     * Same shape as the overall-review record except that the branch field is named
     * suoshudangzhibu, so the two classes cannot stand in for each other when parsing.
     */
    public static class DetailData implements Serializable {

        private String id;
        private String name;
        private String company;
        private String year;
        private String type;
        private String suoshudangzhibu;
        /**
         * Raw status string; "accept" or "refuse" leave the review page read-only.
         */
        private String verify_status;
        /**
         * Page address of the kind MattersAuditWebViewActivity loads through its key_url extra.
         */
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompany() {
            return company;
        }

        public String getYear() {
            return year;
        }

        public String getType() {
            return type;
        }

        public String getSuoshudangzhibu() {
            return suoshudangzhibu;
        }

        public String getVerify_status() {
            return verify_status;
        }

        public String getUrl() {
            return url;
        }
    }
}
