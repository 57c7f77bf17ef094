/*
 * Holds a count and a list of TotalTableData, each naming a table with its year and a company_list
 * of DetailData rows. Each row carries its id and name plus four result Strings that the reader
 * shows or parses; nothing here computes them.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 党建考核--总表单
 */
public class AssessmentTotalTableResponse extends HttpResponse {

    private int count;
    private List<TotalTableData> list;

    public int getCount() {
        return count;
    }

    public List<TotalTableData> getList() {
        return list;
    }

    public static class TotalTableData implements Serializable {

        private String id;
        private String name;
        private String year;
        private List<DetailData> company_list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getYear() {
            return year;
        }

        public List<DetailData> getCompany_list() {
            return company_list;
        }
    }

    public static class DetailData implements Serializable {

        private String id;
        private String name;
        /**
         * all_average_result, all_average_results and all_average_resultss differ only by trailing
         * letters, so picking the wrong getter compiles and runs but reads another value.
         */
        private String all_average_result;
        private String all_average_results;
        private String all_average_resultss;
        /**
         * zong is a String like the others, so it must be parsed before any arithmetic.
         */
        private String zong;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAll_average_result() {
            return all_average_result;
        }

        public String getAll_average_results() {
            return all_average_results;
        }

        public String getAll_average_resultss() {
            return all_average_resultss;
        }

        public String getZong() {
            return zong;
        }
    }
}
