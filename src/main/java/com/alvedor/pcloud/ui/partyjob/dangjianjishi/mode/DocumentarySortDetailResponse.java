/*
 * Models one unit's score breakdown: list holds a DetailData with the unit's id and name in Data
 * and a list of ZhiBiaoData, each carrying ShiXiangData entries whose score sits one level deeper
 * in a Value object. Reading a score goes
 * getList().getZhibiao().get(i).getShixiang().get(j).getValue().getScore(). These nested classes
 * share names with ones in other reply classes but are distinct types and cannot be passed across.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 纪实排序--单位得分详情
 */
public class DocumentarySortDetailResponse extends HttpResponse {

    private DetailData list;

    public DetailData getList() {
        return list;
    }

    public static class DetailData implements Serializable {

        private Data data;
        private List<ZhiBiaoData> zhibiao;

        public Data getData() {
            return data;
        }

        public List<ZhiBiaoData> getZhibiao() {
            return zhibiao;
        }
    }

    public static class Data implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ZhiBiaoData implements Serializable {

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
        /**
         * value is an object here, not a String, so the score is one more getter away and is out
         * of reach when value is null.
         */
        private Value value;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Value getValue() {
            return value;
        }
    }

    public static class Value implements Serializable {

        private String score;

        public String getScore() {
            return score;
        }
    }
}
