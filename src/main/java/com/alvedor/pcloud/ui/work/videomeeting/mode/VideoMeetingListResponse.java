/*
 * Reads one page of video meetings. Each VideoData carries the fields that a NewMeetingRequest
 * sends, plus the room number and site domain. VideoData is Serializable, so one meeting can be
 * passed to another screen in an Intent.
 */
package com.alvedor.pcloud.ui.work.videomeeting.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 视频会议列表：count 为总数，list 为当前页
 */
public class VideoMeetingListResponse extends HttpResponse {

    private int count;
    private List<VideoData> list;

    public int getCount() {
        return count;
    }

    public List<VideoData> getList() {
        return list;
    }

    /**
     * 一场视频会议；startTime / endTime 为秒级时间戳，number / domainName 为直播间编号和站点域名
     */
    public static class VideoData implements Serializable {
        private String id;
        /**
         * ids comes back under the same name that NewMeetingRequest uses, so an edit can copy it
         * across unchanged.
         */
        private String ids;
        private String subject;
        private String organizerToken;
        private String panelistToken;
        private String attendeeToken;
        /**
         * Second-based timestamps held as strings. Multiply them by 1000 before passing them to
         * java.util.Date, which counts milliseconds.
         */
        private String startTime;
        private String endTime;
        private String thumbnail;
        /**
         * number and domainName appear only in the response, not in NewMeetingRequest.
         */
        private String number;
        private String domainName;

        public String getId() {
            return id;
        }

        public String getIds() {
            return ids;
        }

        public String getSubject() {
            return subject;
        }

        public String getOrganizerToken() {
            return organizerToken;
        }

        public String getPanelistToken() {
            return panelistToken;
        }

        public String getAttendeeToken() {
            return attendeeToken;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getNumber() {
            return number;
        }

        public String getDomainName() {
            return domainName;
        }
    }
}
