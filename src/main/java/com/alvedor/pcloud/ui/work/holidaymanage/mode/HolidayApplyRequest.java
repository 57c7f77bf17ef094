/*
 * Write-only leave request model, filled through setters and sent whole as JSON. Every value,
 * including times and ids, is a string, and nothing here checks it.
 */
package com.alvedor.pcloud.ui.work.holidaymanage.mode;

/**
 * 请假申请（新建或重新提交），以 Gson 序列化后放在 param 里提交
 */
public class HolidayApplyRequest {

    private String id;          //重新提交时的记录id
    private String reason;      //请假事由
    private String address;     //外出地点
    /**
     * start_time and end_time pass through as given; no format or order check happens here, so the
     * caller decides their form.
     */
    private String start_time;
    private String end_time;
    /**
     * Several colleague ids go into one string, for example "12,15" for two people.
     */
    private String succeed;     //接替工作人员id（多个逗号分隔）
    private String standing;    //主管领导id
    private String division;    //分管领导id
    private String department;  //部门负责人id
    private String comment;     //备注

    public void setId(String id) { this.id = id; }
    public void setReason(String reason) { this.reason = reason; }
    public void setAddress(String address) { this.address = address; }
    public void setStart_time(String start_time) { this.start_time = start_time; }
    public void setEnd_time(String end_time) { this.end_time = end_time; }
    public void setSucceed(String succeed) { this.succeed = succeed; }
    public void setStanding(String standing) { this.standing = standing; }
    public void setDivision(String division) { this.division = division; }
    public void setDepartment(String department) { this.department = department; }
    public void setComment(String comment) { this.comment = comment; }
}
