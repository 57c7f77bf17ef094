/*
 * Reply list for a task: each item names a person by id and name, with the reply text and time,
 * all decoded by Gson.
 */
package com.alvedor.pcloud.component.net.bean.dothing;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 办事的回复（已回复 / 未回复的人）
 */
public class DoThingReplysBean extends HttpResponse {

    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public static class Bean {
        private String manager_id;
        private String manager_name;
        /**
         * Content and time are null whenever the JSON item leaves them out.
         */
        private String content;
        private String time;

        public String getManager_id() {
            return manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
