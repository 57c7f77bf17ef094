/*
 * Wraps one DetailData under list, whose company_list holds CompanyData rows. Reaching a score
 * takes getList().getCompany_list().get(i).getScore(), and each step may be null.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 纪实排序--全部单位得分
 */
public class DocumentarySortCompanyListResponse extends HttpResponse {

    private DetailData list;

    public DetailData getList() {
        return list;
    }

    public static class DetailData implements Serializable {

        private List<CompanyData> company_list;

        public List<CompanyData> getCompany_list() {
            return company_list;
        }
    }

    public static class CompanyData implements Serializable {

        private String id;
        private String name;
        /**
         * score is a String; ranking by it needs numeric parsing.
         */
        private String score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
