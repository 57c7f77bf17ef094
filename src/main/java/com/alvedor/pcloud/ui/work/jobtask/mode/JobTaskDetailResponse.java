/*
 * Response model for one job task's details: title, content, start and end times, the lead
 * person's id, and a list of division entries. Each division entry carries its own manager and two
 * y/n flags. No code shown here assigns the fields, so any field that is never set stays null and
 * its getter returns null.
 */
package com.alvedor.pcloud.ui.work.jobtask.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 任务详情：name 为总责任人姓名，devide 为人员分工
 */
public class JobTaskDetailResponse extends HttpResponse {
    private String id;
    private String title;
    private String content;
    /**
     * Start and end times are kept as the raw strings received, with no parsing or format check.
     */
    private String start_time;
    private String end_time;
    private String person_id;
    private String name;
    /**
     * Can be null as well as empty, so callers iterating it must check first.
     */
    private List<DevideData> devide;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getName() {
        return name;
    }

    public List<DevideData> getDevide() {
        return devide;
    }

    /**
     * One division of the task: the entry's own id, bname, the person assigned to it by id and
     * name, and the two editing flags below.
     */
    public static class DevideData {
        private String id;
        private String bname;
        private String manager_id;
        private String manager_name;
        /**
         * y / n：分工是否可编辑
         */
        private String editstatus;
        /**
         * y / n：分工人员是否可更换
         */
        private String editype;

        public String getId() {
            return id;
        }

        public String getBname() {
            return bname;
        }

        public String getManager_id() {
            return manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public String getEditstatus() {
            return editstatus;
        }

        public String getEditype() {
            return editype;
        }
    }
}
