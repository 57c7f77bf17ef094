/*
 * One page of tasks: Gson fills count and a list of summaries, each with a title, a person, a
 * category name and a time range.
 */
package com.alvedor.pcloud.component.net.bean.dothing;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 办事列表（分页）
 */
public class DoThingsBean extends HttpResponse {

    /**
     * Decoded separately from list, so it may differ from list.size(); it is 0 if the key is
     * missing.
     */
    private int count;
    private List<DoThing> list;

    public int getCount() {
        return count;
    }

    public List<DoThing> getList() {
        return list;
    }

    /**
     * Summary row only; the full content and status come from the detail response.
     */
    public static class DoThing {
        private String id;
        private String title;
        private String person_name;
        private String work_type_name;
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPerson_name() {
            return person_name;
        }

        public String getWork_type_name() {
            return work_type_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
