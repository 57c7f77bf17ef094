/*
 * Seat management data for one meeting. The two seat layouts arrive as JSON strings that need a
 * second parse, for example into rows of SeatBean. conference_seat_list links a seat id to the
 * person placed there, and managers_list holds every attendee who can be seated.
 */
package com.alvedor.pcloud.component.net.bean.meetingmanage;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 会议座位管理：会议室的座位排布（JSON 字符串，二维数组），已安排的座位（座位 id -> 人）与全部与会人员
 */
public class MeetingManageSeatBean extends HttpResponse {

    private String room_header_column;
    private String room_column;
    /**
     * Keyed by seat ids such as h1 from the layout, so only seats that have been assigned appear
     * in the map.
     */
    private Map<String, ConferenceSeatListBean> conference_seat_list;
    private List<ManagerListBean> managers_list;

    /** 主席台座位，如 [[{"id":"h1","type":1},...]] */
    public String getRoom_header_column() { return room_header_column; }
    /** 台下座位，type 1 为座位，0 为过道 */
    public String getRoom_column() { return room_column; }
    public Map<String, ConferenceSeatListBean> getConference_seat_list() { return conference_seat_list; }
    public List<ManagerListBean> getManagers_list() { return managers_list; }

    /**
     * Unlike the other rows, this one has setters, so an entry can be edited in memory after
     * decoding.
     */
    public static class ConferenceSeatListBean implements Serializable {
        private String manager_id;
        private String manager_name;
        /**
         * Colour stays the server's raw string, and nothing here checks its format.
         */
        private String color;

        public String getManager_id() { return manager_id; }
        public void setManager_id(String manager_id) { this.manager_id = manager_id; }
        public String getManager_name() { return manager_name; }
        public void setManager_name(String manager_name) { this.manager_name = manager_name; }
        public String getColor() { return color; }
        public void setColor(String color) { this.color = color; }
    }

    /**
     * Attendee row whose nested company and department reuse UserInfoBean's types; the plain id
     * fields sit next to them.
     */
    public static class ManagerListBean implements Serializable {
        private String id;
        private String name;
        private String gender;
        private String nation;
        private String company_id;
        private UserInfoBean.CompanyBean company;
        private String department_id;
        private UserInfoBean.DepartmentBean department;
        private String dangneizhiwu;
        private String position_id;
        private String xingzhengzhiwu;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getGender() { return gender; }
        public String getNation() { return nation; }
        public String getCompany_id() { return company_id; }
        public UserInfoBean.CompanyBean getCompany() { return company; }
        public String getDepartment_id() { return department_id; }
        public UserInfoBean.DepartmentBean getDepartment() { return department; }
        public String getDangneizhiwu() { return dangneizhiwu; }
        public String getPosition_id() { return position_id; }
        public String getXingzhengzhiwu() { return xingzhengzhiwu; }
    }

    /**
     * One cell of a layout array: id names the seat, and type is an Integer that is null when the
     * cell omits it, so unboxing it without a check can throw.
     */
    public static class SeatBean implements Serializable {
        private String id;
        private Integer type;

        public String getId() { return id; }
        public Integer getType() { return type; }
    }
}
