/*
 * Decoded reply for one leave record: the form itself under the key date, the approval steps in
 * step_list and the leave-cancellation steps in xj_list. Both step lists share the StepItem type,
 * so the same code can read either one. For each of the three approving roles, the form keeps an
 * id, a name, an opinion and a signature side by side.
 */
package com.alvedor.pcloud.ui.work.holidaymanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 请假详情：date 为请假单，step_list 为审批流程，xj_list 为销假流程
 */
public class HolidayDetailResponse extends HttpResponse {

    /**
     * Holds the form even though it is named date, unlike the data field of the other detail
     * replies, hence getDate().
     */
    private DetailData date;
    private List<StepItem> step_list;
    private List<StepItem> xj_list;

    public DetailData getDate() { return date; }
    public List<StepItem> getStep_list() { return step_list; }
    public List<StepItem> getXj_list() { return xj_list; }

    public static class DetailData implements Serializable {
        private String id;
        private String manger;          //申请人
        private String departments;     //申请人所在部门
        private String reason;
        private String address;
        private String start_time;
        private String end_time;
        /**
         * succeed and succeed2 pair ids with names, following the same id-then-name pattern as the
         * three leader roles below.
         */
        private String succeed;         //接替人员id
        private String succeed2;        //接替人员姓名
        /**
         * Each role repeats one layout: the id field, a _name, a _head and a _sign. standing_head
         * carries that leader's opinion, and division_head and department_head take the same place
         * for their roles.
         */
        private String standing;        //主管领导id
        private String standing_name;
        private String standing_head;   //主管领导意见
        private String standing_sign;
        private String division;        //分管领导id
        private String division_name;
        private String division_head;
        private String division_sign;
        private String department;      //部门负责人id
        private String department_name;
        private String department_head;
        private String department_sign;
        private String comment;
        private String status;          //wait accept refuse
        /**
         * A code kept as text: for example "1" means the request currently sits with the division
         * leader, whose id is in division.
         */
        private String status_step;     //0 部门负责人 1 分管领导 2 主管领导
        /**
         * This field has no note here; HolidayListResponse documents n/y/z/r codes for a field of
         * the same name.
         */
        private String is_xj;
        private String rereason;        //驳回理由

        public String getId() { return id; }
        public String getManger() { return manger; }
        public String getDepartments() { return departments; }
        public String getReason() { return reason; }
        public String getAddress() { return address; }
        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
        public String getSucceed() { return succeed; }
        public String getSucceed2() { return succeed2; }
        public String getStanding() { return standing; }
        public String getStanding_name() { return standing_name; }
        public String getStanding_head() { return standing_head; }
        public String getStanding_sign() { return standing_sign; }
        public String getDivision() { return division; }
        public String getDivision_name() { return division_name; }
        public String getDivision_head() { return division_head; }
        public String getDivision_sign() { return division_sign; }
        public String getDepartment() { return department; }
        public String getDepartment_name() { return department_name; }
        public String getDepartment_head() { return department_head; }
        public String getDepartment_sign() { return department_sign; }
        public String getComment() { return comment; }
        public String getStatus() { return status; }
        public String getStatus_step() { return status_step; }
        public String getIs_xj() { return is_xj; }
        public String getRereason() { return rereason; }
    }

    /**
     * Shared by the approval and cancellation flows; step_status uses the same wait/accept/refuse
     * codes as the form's status.
     */
    public static class StepItem implements Serializable {
        private String name;            //步骤名称
        private String names;           //处理人
        private String operator_id;
        private String operator_time;
        private String step_status;     //wait accept refuse

        public String getName() { return name; }
        public String getNames() { return names; }
        public String getOperator_id() { return operator_id; }
        public String getOperator_time() { return operator_time; }
        public String getStep_status() { return step_status; }
    }
}
