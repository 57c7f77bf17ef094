/*
 * Decoded reply for the leave lists: a count plus rows of HolidayData, read through getters only.
 * One row type serves all three lists.
 */
package com.alvedor.pcloud.ui.work.holidaymanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 请假列表（我的请/销假、审批、请假情况）
 */
public class HolidayListResponse extends HttpResponse {

    private int count;
    private List<HolidayData> list;

    public int getCount() { return count; }
    public List<HolidayData> getList() { return list; }

    public static class HolidayData implements Serializable {
        private String id;
        /**
         * applicant and name both identify the person, but name is noted for the leave-situation
         * list, so a reader should pick the field its list fills.
         */
        private String applicant;   //申请人
        private String name;        //姓名（请假情况）
        private String department;  //申请部门
        private String start_time;
        private String created;
        /**
         * status and is_xj are independent: status tracks the leave approval and is_xj the later
         * cancellation. So an approved leave can still show a refused cancellation (status
         * "accept", is_xj "r").
         */
        private String status;      //wait 待审核 accept 通过 refuse 驳回
        private String is_xj;       //n未销假 y已销假 z销假中 r被驳回

        public String getId() { return id; }
        public String getApplicant() { return applicant; }
        public String getName() { return name; }
        public String getDepartment() { return department; }
        public String getStart_time() { return start_time; }
        public String getCreated() { return created; }
        public String getStatus() { return status; }
        public String getIs_xj() { return is_xj; }
    }
}
