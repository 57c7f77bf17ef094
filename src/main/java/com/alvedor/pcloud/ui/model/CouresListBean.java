/*
 * Course list response: a total count and course items holding name, place, start and end times
 * plus review and reminder flags, all as strings.
 */
package com.alvedor.pcloud.ui.model;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表
 */
public class CouresListBean extends HttpResponse {

    private int count;
    private List<CouresItem> list;

    public int getCount() { return count; }
    public List<CouresItem> getList() { return list; }

    /**
     * Serializable, so a single course can travel in an Intent extra or Bundle.
     */
    public static class CouresItem implements Serializable {
        private String id;
        private String name;
        private String address;
        private String start_time;
        private String end_time;
        /**
         * Both flags arrive as strings, so compare them as text, for example "1".equals(status),
         * not as numbers.
         */
        private String status;      // 0 未审核，1 已审核，2 审核未通过
        private String is_remind;   // 0 未提醒，1 已提醒

        public String getId() { return id; }
        public String getName() { return name; }
        public String getAddress() { return address; }
        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
        public String getStatus() { return status; }
        public String getIs_remind() { return is_remind; }
    }
}
