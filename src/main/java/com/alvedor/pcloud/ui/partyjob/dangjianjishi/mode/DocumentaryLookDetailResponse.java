/*
 * Models a three-level detail reply: one DetailData under list holds ZhiBiaoData entries, and each
 * of those holds ShiXiangData leaves. Callers walk getList, then getZhibiao, then getShixiang, and
 * any level can be null if its key was absent, so each step needs a check.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 纪实查看--详情（指标及其事项）
 */
public class DocumentaryLookDetailResponse extends HttpResponse {

    /**
     * Named list but holds a single DetailData, not a collection.
     */
    private DetailData list;

    public DetailData getList() {
        return list;
    }

    public static class DetailData implements Serializable {

        private String id;
        private String name;
        private List<ZhiBiaoData> zhibiao;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ZhiBiaoData> getZhibiao() {
            return zhibiao;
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

    /**
     * Leaf entry whose value, input_type and material are all plain Strings, so any typed meaning
     * must be parsed by the reader.
     */
    public static class ShiXiangData implements Serializable {

        private String id;
        private String name;
        private String value;
        private String input_type;
        private String material;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getInput_type() {
            return input_type;
        }

        public String getMaterial() {
            return material;
        }
    }
}
