/*
 * One schedule entry as parsed from the server: id, title, its date and reminder date, all kept as
 * strings with getters only.
 */
package com.alvedor.pcloud.ui.mine.schedule.mode;

/**
 * 一条日程
 */
public class ScheduleData {
    private String id;
    private String title;
    private String cur_date;
    private String remind_date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCur_date() {
        return cur_date;
    }

    public String getRemind_date() {
        return remind_date;
    }
}
