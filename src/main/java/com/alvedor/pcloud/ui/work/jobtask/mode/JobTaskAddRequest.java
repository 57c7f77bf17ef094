/*
 * Write-only task request: callers set the fields, including the devide list of CreateTastItemData
 * entries, and the object is sent as JSON with no getters and no checks.
 */
package com.alvedor.pcloud.ui.work.jobtask.mode;

import java.util.List;

/**
 * 创建 / 编辑任务的请求，整体转成 JSON 放在 param 里发送；编辑时带 id
 */
public class JobTaskAddRequest {
    private String id;
    private String title;
    /**
     * Plain strings; this class checks neither their format nor that the start comes before the
     * end.
     */
    private String start_time;
    private String end_time;
    private String person_id;
    private String content;
    private List<CreateTastItemData> devide;

    /**
     * Left unset for a new task, so the request carries no id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevide(List<CreateTastItemData> devide) {
        this.devide = devide;
    }
}
