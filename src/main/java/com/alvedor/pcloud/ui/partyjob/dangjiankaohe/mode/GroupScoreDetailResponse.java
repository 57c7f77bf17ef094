/*
 * Models a group scoring detail: company_list names the companies, and list holds ItemData
 * entries, each with ShiXiangData rows. Each row carries manfen, pqdf, pqdfly and manager_id from
 * the reply, plus inputScore and inputReason, the only settable fields, which a screen can use to
 * hold what the user types. Both inputs are plain Strings with no range check, so bounding a score
 * by manfen is left to the caller.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 党建考核--片区打分详情
 */
public class GroupScoreDetailResponse extends HttpResponse {

    /**
     * Unlike most replies here, this class has two top-level lists and no count.
     */
    private List<CompanyData> company_list;
    private List<ItemData> list;

    public List<CompanyData> getCompany_list() {
        return company_list;
    }

    public List<ItemData> getList() {
        return list;
    }

    public static class CompanyData implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ItemData implements Serializable {

        private String id;
        private String name;
        private List<ShiXiangData> shixiang;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ShiXiangData> getShixiang() {
            return shixiang;
        }
    }

    public static class ShiXiangData implements Serializable {

        private String id;
        private String name;
        private String manfen;
        private String pqdf;
        private String pqdfly;
        private String manager_id;
        /**
         * inputScore and inputReason start null unless the reply sets them and live only on this
         * row object, so a fresh reply gives fresh rows with them unset.
         */
        private String inputScore;
        private String inputReason;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getManfen() {
            return manfen;
        }

        public String getPqdf() {
            return pqdf;
        }

        public String getPqdfly() {
            return pqdfly;
        }

        public String getManager_id() {
            return manager_id;
        }

        public String getInputScore() {
            return inputScore;
        }

        public void setInputScore(String inputScore) {
            this.inputScore = inputScore;
        }

        public String getInputReason() {
            return inputReason;
        }

        public void setInputReason(String inputReason) {
            this.inputReason = inputReason;
        }
    }
}
