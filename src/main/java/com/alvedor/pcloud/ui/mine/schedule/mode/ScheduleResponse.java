/*
 * Groups one day's schedule entries under that date string. Both fields have setters, so an
 * instance can be filled in code as well as parsed.
 */
package com.alvedor.pcloud.ui.mine.schedule.mode;

import java.util.List;

/**
 * 某一天（yyyy-MM-dd）的日程
 */
public class ScheduleResponse {
    private String date;
    private List<ScheduleData> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ScheduleData> getList() {
        return list;
    }

    public void setList(List<ScheduleData> list) {
        this.list = list;
    }
}
