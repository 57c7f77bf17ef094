/*
 * Plain data holder for one draft and its notify settings. Every value is a String with a matching
 * getter and setter and no checks, so unset fields stay null and numbers or dates keep whatever
 * text form the caller gives them. Implementing Serializable lets an instance be written with Java
 * serialization, for example into an Intent or Bundle extra. No serialVersionUID is declared, so
 * the runtime derives one from the class shape, and adding or renaming fields changes it.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import java.io.Serializable;

public class AduitDraftRequest implements Serializable {

    /**
     * id and header_id are separate string ids; nothing in this class links one to the other.
     */
    private String id;
    private String header_id;
    /**
     * year, month and day are held as three separate strings beside date, and the class never
     * checks that they agree.
     */
    private String year;
    private String month;
    private String day;
    private String show_qianfaren;
    /**
     * num and number are distinct fields with separate accessors; set the one the receiving code
     * reads.
     */
    private String num;

    private String number;
    private String suggest;
    private String zhang;
    private String department_name;
    private String date;
    private String writing_bottom;
    private String print_time;

    /**
     * Flags such as notify_is_recovery and notify_is_target are strings, not booleans, so their
     * accepted values are whatever the receiving side expects.
     */
    private String notify_is_recovery;
    private String notify_managers;

    private String yinfa_type;
    private String writing_bottom_department;
    private String notify_receipt;
    private String notify_notify_receipt_id;//通知接收人id


    /**
     * status is a free string; no states or transitions are enforced here.
     */
    private String status;

    private String content;
    private String notify_receipt_columns;
    private String notify_is_target;
    private String notify_target_year;
    private String notify_target_id;
    /**
     * notify_start_time and notify_end_time are independent strings, and no ordering between them
     * is checked.
     */
    private String notify_start_time;
    private String notify_end_time;

    /**
     * Accessors follow the field names exactly, underscores included, rather than Java camel case;
     * keep each pair matched when renaming a field.
     */
    public String getWriting_bottom_department() {
        return writing_bottom_department;
    }

    public void setWriting_bottom_department(String writing_bottom_department) {
        this.writing_bottom_department = writing_bottom_department;
    }

    public String getYinfa_type() {
        return yinfa_type;
    }

    public void setYinfa_type(String yinfa_type) {
        this.yinfa_type = yinfa_type;
    }

    public String getNotify_managers() {
        return notify_managers;
    }

    public void setNotify_managers(String notify_managers) {
        this.notify_managers = notify_managers;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotify_is_recovery() {
        return notify_is_recovery;
    }

    public void setNotify_is_recovery(String notify_is_recovery) {
        this.notify_is_recovery = notify_is_recovery;
    }

    public String getNotify_receipt() {
        return notify_receipt;
    }

    public void setNotify_receipt(String notify_receipt) {
        this.notify_receipt = notify_receipt;
    }

    /**
     * The doubled notify_ prefix appears in both the field name and the accessor names, so rename
     * them together.
     */
    public String getNotify_notify_receipt_id() {
        return notify_notify_receipt_id;
    }

    public void setNotify_notify_receipt_id(String notify_notify_receipt_id) {
        this.notify_notify_receipt_id = notify_notify_receipt_id;
    }

    public String getNotify_receipt_columns() {
        return notify_receipt_columns;
    }

    public void setNotify_receipt_columns(String notify_receipt_columns) {
        this.notify_receipt_columns = notify_receipt_columns;
    }

    public String getNotify_is_target() {
        return notify_is_target;
    }

    public void setNotify_is_target(String notify_is_target) {
        this.notify_is_target = notify_is_target;
    }

    public String getNotify_target_year() {
        return notify_target_year;
    }

    public void setNotify_target_year(String notify_target_year) {
        this.notify_target_year = notify_target_year;
    }

    public String getNotify_target_id() {
        return notify_target_id;
    }

    public void setNotify_target_id(String notify_target_id) {
        this.notify_target_id = notify_target_id;
    }

    public String getNotify_start_time() {
        return notify_start_time;
    }

    public void setNotify_start_time(String notify_start_time) {
        this.notify_start_time = notify_start_time;
    }

    public String getNotify_end_time() {
        return notify_end_time;
    }

    public void setNotify_end_time(String notify_end_time) {
        this.notify_end_time = notify_end_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHeader_id() {
        return header_id;
    }

    public void setHeader_id(String header_id) {
        this.header_id = header_id;
    }

    /**
     * Accessor for num, separate from getNumber further down.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getShow_qianfaren() {
        return show_qianfaren;
    }

    public void setShow_qianfaren(String show_qianfaren) {
        this.show_qianfaren = show_qianfaren;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getZhang() {
        return zhang;
    }

    public void setZhang(String zhang) {
        this.zhang = zhang;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWriting_bottom() {
        return writing_bottom;
    }

    public void setWriting_bottom(String writing_bottom) {
        this.writing_bottom = writing_bottom;
    }

    /**
     * print_time, like the other time and date fields, is returned exactly as it was set, with no
     * parsing.
     */
    public String getPrint_time() {
        return print_time;
    }

    public void setPrint_time(String print_time) {
        this.print_time = print_time;
    }
}
