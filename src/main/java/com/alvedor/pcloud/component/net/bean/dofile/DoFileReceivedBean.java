/*
 * Page of received documents: Gson fills count and list, and each item carries its date as
 * separate year, month and day strings.
 */
package com.alvedor.pcloud.component.net.bean.dofile;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 办文-收文列表（登记、待办、待阅、经办）
 */
public class DoFileReceivedBean extends HttpResponse {

    /**
     * count is decoded on its own, separately from list, so the two need not agree; it stays 0
     * when the key is missing.
     */
    private int count;
    private List<Bean> list;

    public int getCount() { return count; }

    public List<Bean> getList() { return list; }

    public static class Bean {
        private String id;
        private String title;
        private String year;
        private String month;
        private String day;
        private String number;
        private String creator_name;
        private String status_step;
        /** 列表中是否勾选，仅本地使用 */
        public boolean isChecked;

        public String getId() { return id; }

        public String getTitle() { return title; }

        public String getYear() { return year; }

        public String getMonth() { return month; }

        public String getDay() { return day; }

        public String getNumber() { return number; }

        public String getCreator_name() { return creator_name; }

        public String getStatus_step() { return status_step; }
    }
}
