/*
 * Only setters exist, so the fields reach the server only when the whole object is serialized.
 */
package com.alvedor.pcloud.ui.work.videomeeting.mode;

/**
 * 新建 / 编辑视频会议的请求，以 JSON 放在 param 里提交；编辑时带 id 和 ids
 */
public class NewMeetingRequest {
    private String id;
    private String ids;
    private String subject;
    /**
     * The three tokens are stored as given; nothing here creates or checks them.
     */
    private String organizerToken;
    private String panelistToken;
    private String attendeeToken;
    /**
     * startTime and endTime are strings, so the caller must format them. VideoMeetingListResponse
     * returns these values as second-based timestamps.
     */
    private String startTime;
    private String endTime;
    private String thumbnail;

    public void setId(String id) {
        this.id = id;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setOrganizerToken(String organizerToken) {
        this.organizerToken = organizerToken;
    }

    public void setPanelistToken(String panelistToken) {
        this.panelistToken = panelistToken;
    }

    public void setAttendeeToken(String attendeeToken) {
        this.attendeeToken = attendeeToken;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
