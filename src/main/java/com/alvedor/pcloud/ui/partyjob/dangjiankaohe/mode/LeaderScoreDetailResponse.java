/*
 * Carries score detail at three spots: zong at the top, a single DetailData under lddafen with a
 * score and manager_id, and a list of ItemData whose ShiXiangData rows hold manfen plus two pairs
 * of values. All are Strings with getters only, so the reader parses any number it needs.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 党建考核--领导打分详情
 */
public class LeaderScoreDetailResponse extends HttpResponse {

    private String zong;
    /**
     * lddafen is a single object, not a list; it is null when the reply has no such block.
     */
    private DetailData lddafen;
    private List<ItemData> list;

    public String getZong() {
        return zong;
    }

    public DetailData getLddafen() {
        return lddafen;
    }

    public List<ItemData> getList() {
        return list;
    }

    public static class DetailData implements Serializable {

        private String score;
        private String manager_id;

        public String getScore() {
            return score;
        }

        public String getManager_id() {
            return manager_id;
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
        /**
         * bmdf goes with bmdfly and pqdf with pqdfly; each has its own getter, so a reader must
         * fetch the matching pair.
         */
        private String bmdf;
        private String bmdfly;
        private String pqdf;
        private String pqdfly;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getManfen() {
            return manfen;
        }

        public String getBmdf() {
            return bmdf;
        }

        public String getBmdfly() {
            return bmdfly;
        }

        public String getPqdf() {
            return pqdf;
        }

        public String getPqdfly() {
            return pqdfly;
        }
    }
}
