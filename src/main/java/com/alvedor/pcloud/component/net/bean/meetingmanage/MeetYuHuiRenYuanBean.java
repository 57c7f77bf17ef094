/*
 * Attendee list for a meeting with counts by gender and by nation; Gson decodes both count objects
 * into string maps, so the numbers arrive as text.
 */
package com.alvedor.pcloud.component.net.bean.meetingmanage;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 与会人员列表，及按性别、民族的人数
 */
public class MeetYuHuiRenYuanBean extends HttpResponse {

    private List<ManagerListBean> manager_list;
    /**
     * Keys are the JSON object's keys and values are strings, so a count of 12 arrives as "12" and
     * must be parsed before any arithmetic.
     */
    private Map<String, String> gender_count;
    private Map<String, String> nation_count;

    public List<ManagerListBean> getManager_list() {
        return manager_list;
    }

    public Map<String, String> getGender_count() {
        return gender_count;
    }

    public Map<String, String> getNation_count() {
        return nation_count;
    }

    /**
     * Flat attendee row; the company is only an id here, unlike the nested company object in the
     * seat management bean.
     */
    public static class ManagerListBean implements Serializable {
        private String id;
        private String name;
        private String gender;
        private String nation;
        private String mobile;
        private String company_id;
        private String dangneizhiwu;
        private String xingzhengjibie;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getGender() { return gender; }
        public String getNation() { return nation; }
        public String getMobile() { return mobile; }
        public String getCompany_id() { return company_id; }
        public String getDangneizhiwu() { return dangneizhiwu; }
        public String getXingzhengjibie() { return xingzhengjibie; }
    }
}
