/*
 * Holds a paged list of ItemData, each with a list of DetailData that in turn lists ShiXiangItem
 * entries. Every class is read-only except ShiXiangItem's personId and personName, the only fields
 * with setters, so a screen can record a chosen person on each entry and read it back later. Those
 * two values live only in the object; nothing in this class sends them anywhere.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 党建考核--部门打分授权列表
 */
public class AssessmentAuthorizationResponse extends HttpResponse {

    private int count;
    private List<ItemData> list;

    public int getCount() {
        return count;
    }

    public List<ItemData> getList() {
        return list;
    }

    public static class ItemData implements Serializable {

        private String id;
        private String name;
        private String year;
        private String created;
        private List<DetailData> zhibiao;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getYear() {
            return year;
        }

        public String getCreated() {
            return created;
        }

        public List<DetailData> getZhibiao() {
            return zhibiao;
        }
    }

    public static class DetailData implements Serializable {

        private String id;
        private String name;
        private String zrbm_name;
        private List<ShiXiangItem> shixiang;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getZrbm_name() {
            return zrbm_name;
        }

        public List<ShiXiangItem> getShixiang() {
            return shixiang;
        }
    }

    public static class ShiXiangItem implements Serializable {

        private String id;
        private String name;
        /**
         * manfen is a String, so summing or comparing it needs parsing first.
         */
        private String manfen;
        private String names;
        private String fenpei_id;
        /**
         * personId and personName start null unless the reply holds them and are overwritten only
         * through the setters below; setting one does not touch the other, so callers must keep
         * the pair in step.
         */
        private String personId;
        private String personName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getManfen() {
            return manfen;
        }

        public String getNames() {
            return names;
        }

        public String getFenpei_id() {
            return fenpei_id;
        }

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }
    }
}
