package com.alvedor.pcloud.component.net.bean.meetingmanage;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 会议类型列表
 */
public class MeetingCategorysBean extends HttpResponse {

    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public static class Bean {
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
