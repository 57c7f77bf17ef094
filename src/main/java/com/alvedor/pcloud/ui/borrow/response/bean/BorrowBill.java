/*
 * One borrow application record as plain string fields: its status and step, plus the opinion and
 * signature from each reviewing role.
 */
package com.alvedor.pcloud.ui.borrow.response.bean;

import com.alvedor.pcloud.bean.BaseBean;

public class BorrowBill extends BaseBean {
    /**
     * Every field, dates and ids included, is a String, so any parsing, number handling or
     * comparison has to happen wherever a bill is read.
     */
    public String budget;
    public String created;
    public String department_id;
    public String discuss;
    public String finance_list;
    public String forward;
    public String id;
    public String id_number;
    public String reason;
    public String status;
    public String status_step;
    public String submit_obj;
    public String use;
    public String division_head; // 负责人审核意见
    public String division_sign; // 部门负责人签名
    public String principal_head; // 分管副校长审核意见
    public String principal_sign; // 分管副校长签名
    public String department_head; // 部门负责人审核意见
    public String department_sign; // 部门负责人签名
    public String finance_sign; // 财务签名
    public String finance_head; // 财务意见
    public String apply_time; // 申请日期
    public String applicant; // 申请人员工号
    public String comment; // 备注
}
