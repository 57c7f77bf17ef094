/*
 * Page of issued documents decoded by Gson; each item has its title, its date split into parts, a
 * writing number, a creator and a status text.
 */
package com.alvedor.pcloud.component.net.bean.dofile;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 办文-发文列表（待办、呈批、经办）
 */
public class DoFilesBean extends HttpResponse {

    /**
     * count is decoded on its own, separately from list, so it may differ from list.size(); it
     * stays 0 when the key is missing.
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
        private String writing_num;
        private String creator_name;
        /**
         * Status arrives here as display text, while the received-documents list carries
         * status_step instead.
         */
        private String status_text;

        public String getId() { return id; }

        public String getTitle() { return title; }

        public String getYear() { return year; }

        public String getMonth() { return month; }

        public String getDay() { return day; }

        public String getWriting_num() { return writing_num; }

        public String getCreator_name() { return creator_name; }

        public String getStatus_text() { return status_text; }
    }
}
