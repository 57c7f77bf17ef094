/*
 * Holds a parsed server reply as plain string fields: a list of `ItemData` rows, each carrying its
 * own list of `ShiXiangData` entries. No code here parses, checks or computes anything, so every
 * value is exactly what a setter or deserializer stored. A field that was never set stays null.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Extends `HttpResponse`, so it carries whatever common reply fields that base defines, alongside
 * `list`.
 */
public class DepartmentScoreDetailResponse extends HttpResponse implements Serializable {

    /**
     * Top-level rows; null until set, so callers must check before iterating.
     */
    private List<ItemData> list;

    public List<ItemData> getList() {
        return list;
    }

    public void setList(List<ItemData> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so building one with `new` needs an enclosing
     * `DepartmentScoreDetailResponse` instance. Serializing it also writes that enclosing instance
     * through the implicit outer reference.
     */
    public class ItemData implements Serializable {
        private String id;
        private String name;
        private String zrbm_id;
        private String zrbm_name;

        /**
         * Nested entries for this row; may be null independently of the outer `list`.
         */
        private List<ShiXiangData> shixiang;

        public String getZrbm_id() {
            return zrbm_id;
        }

        public void setZrbm_id(String zrbm_id) {
            this.zrbm_id = zrbm_id;
        }

        public String getZrbm_name() {
            return zrbm_name;
        }

        public void setZrbm_name(String zrbm_name) {
            this.zrbm_name = zrbm_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ShiXiangData> getShixiang() {
            return shixiang;
        }

        public void setShixiang(List<ShiXiangData> shixiang) {
            this.shixiang = shixiang;
        }
    }

    /**
     * Also a non-static inner class, with the same enclosing-instance rule as `ItemData`. Every
     * value, including `manfen` and `bmdf`, is a `String`, so any arithmetic needs parsing by the
     * caller.
     */
    public class ShiXiangData implements Serializable {
        private String id;
        private String manfen;
        private String name;
        private String bmdf;
        private String bmdfly;
        private String verify_id;
        private String names;

        /**
         * `inputScore` and `inputReason` sit beside the reply values in the same object. Setting
         * them changes only this in-memory entry.
         */
        private String inputScore;
        private String inputReason;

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

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public String getVerify_id() {
            return verify_id;
        }

        public void setVerify_id(String verify_id) {
            this.verify_id = verify_id;
        }

        public String getBmdf() {
            return bmdf;
        }

        public void setBmdf(String bmdf) {
            this.bmdf = bmdf;
        }

        public String getBmdfly() {
            return bmdfly;
        }

        public void setBmdfly(String bmdfly) {
            this.bmdfly = bmdfly;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getManfen() {
            return manfen;
        }

        public void setManfen(String manfen) {
            this.manfen = manfen;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
