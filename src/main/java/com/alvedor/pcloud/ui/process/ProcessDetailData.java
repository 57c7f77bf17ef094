/*
 * Carries the steps of one process as a serializable list of ProcessData, each with title,
 * description, handler name, time and two flags, set and read through plain accessors.
 */
package com.alvedor.pcloud.ui.process;

import java.io.Serializable;
import java.util.List;

/**
 * 流程详情：各个步骤，交给 ProcessDetailActivity 显示
 */
public class ProcessDetailData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setList; getList hands back the stored list itself, so a caller's changes show
     * here.
     */
    private List<ProcessData> list;

    public List<ProcessData> getList() { return list; }
    public void setList(List<ProcessData> list) { this.list = list; }

    /** 一个步骤：标题、说明、处理人、时间，是否已完成 */
    public class ProcessData implements Serializable {
        /**
         * ProcessData is a non-static inner class, so it can only be created through an enclosing
         * ProcessDetailData, and serializing it writes that enclosing object too; both flags stay
         * false until set.
         */
        private static final long serialVersionUID = 1L;
        private String title;
        private String des;
        private String name;
        private String time;
        private boolean complete;
        private boolean other;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDes() { return des; }
        public void setDes(String des) { this.des = des; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public boolean isComplete() { return complete; }
        public void setComplete(boolean complete) { this.complete = complete; }
        public boolean isOther() { return other; }
        public void setOther(boolean other) { this.other = other; }
    }
}
