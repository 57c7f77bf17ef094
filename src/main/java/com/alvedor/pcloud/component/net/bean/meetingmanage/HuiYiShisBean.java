/*
 * Meeting room list; Gson fills each entry's id, name and address, and list stays null when the
 * key is missing.
 */
package com.alvedor.pcloud.component.net.bean.meetingmanage;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 会议室列表
 */
public class HuiYiShisBean extends HttpResponse {

    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public static class Bean {
        private String id;
        private String name;
        /**
         * Plain string, null if the item has no address key.
         */
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
