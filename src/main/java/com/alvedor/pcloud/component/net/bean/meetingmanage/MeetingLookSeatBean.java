/*
 * Seat view for one meeting: the two layouts stay raw JSON strings, assigned seats reuse the seat
 * bean's map type, and data and seat_devide are loose maps.
 */
package com.alvedor.pcloud.component.net.bean.meetingmanage;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.Map;

/**
 * 查看会议座位：排布与已安排的座位，data 带会议的 creator_id / verify_id，seat_devide 带座位安排人 manager_id
 */
public class MeetingLookSeatBean extends HttpResponse {

    private String room_header_column;
    private String room_column;
    private Map<String, MeetingManageSeatBean.ConferenceSeatListBean> conference_seat_list;
    /**
     * Object values come back as Gson's default types, so numbers are Doubles and nested objects
     * are maps; casts must match those types.
     */
    private Map<String, Object> data;
    private Map<String, Object> seat_devide;

    public String getRoom_header_column() { return room_header_column; }
    public String getRoom_column() { return room_column; }
    public Map<String, MeetingManageSeatBean.ConferenceSeatListBean> getConference_seat_list() { return conference_seat_list; }
    public Map<String, Object> getData() { return data; }
    public Map<String, Object> getSeat_devide() { return seat_devide; }
}
