/*
 * Models a three-level target tree: data lists YearTarget entries, each YearTarget holds
 * TargetDetail indicators in detail, and each indicator holds ShiXiangData items in shixiang.
 * Reading it means walking year, then detail, then shixiang, and any of these lists stays null
 * when unset.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 目标考核：年度 -> 指标 -> 事项
 */
public class TargetResponse extends HttpResponse {

    private List<YearTarget> data;

    public List<YearTarget> getData() {
        return data;
    }

    public class YearTarget implements Serializable {
        private String id;
        private String year;
        private List<TargetDetail> detail;

        public String getId() {
            return id;
        }

        public String getYear() {
            return year;
        }

        public List<TargetDetail> getDetail() {
            return detail;
        }
    }

    /**
     * Only the shixiang list has a getter, so an indicator's id and name can't be read through
     * this class.
     */
    public class TargetDetail implements Serializable {
        private String id;
        private String name;
        private List<ShiXiangData> shixiang;

        public List<ShiXiangData> getShixiang() {
            return shixiang;
        }
    }

    public class ShiXiangData implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
