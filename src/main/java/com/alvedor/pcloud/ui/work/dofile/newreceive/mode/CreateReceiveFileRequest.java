/*
 * Holds the values sent to create a received-file record as a plain mutable bean with eighteen
 * String fields. Each getter and setter stores or returns its value unchanged, with no checking,
 * trimming or conversion. Only the default constructor exists, so every field stays null until its
 * setter is called.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive.mode;

/**
 * Field names keep their underscore spelling, and the accessors copy it (getNotify_id,
 * setReceipt_time). Renaming a field to Java style therefore also renames its accessor pair and
 * breaks every caller that uses the old name.
 */
public class CreateReceiveFileRequest {

    /**
     * id and no are independent fields, so setting one leaves the other untouched.
     */
    private String id;
    private String chuanyue;
    private String notify_id;
    private String no;
    /**
     * receipt_time is a String, so its format is whatever the caller supplies; no date parsing or
     * range check happens here.
     */
    private String receipt_time;
    private String company_id;
    private String verify_id;
    private String number;
    private String title;
    /**
     * is_ducha and is_remind are Strings, not booleans, so null, empty and any text are all
     * accepted and stored as given.
     */
    private String is_ducha;
    private String receipt_chuanyue;
    /**
     * secret_level, emergency_type and level are separate free-text Strings; none constrains or
     * updates another.
     */
    private String secret_level;
    private String is_remind;
    private String receipt_file;
    private String emergency_type;
    private String gongwen;
    private String dianbao;
    private String level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChuanyue() {
        return chuanyue;
    }

    public void setChuanyue(String chuanyue) {
        this.chuanyue = chuanyue;
    }

    public String getNotify_id() {
        return notify_id;
    }

    public void setNotify_id(String notify_id) {
        this.notify_id = notify_id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getReceipt_time() {
        return receipt_time;
    }

    public void setReceipt_time(String receipt_time) {
        this.receipt_time = receipt_time;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(String verify_id) {
        this.verify_id = verify_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_ducha() {
        return is_ducha;
    }

    public void setIs_ducha(String is_ducha) {
        this.is_ducha = is_ducha;
    }

    public String getReceipt_chuanyue() {
        return receipt_chuanyue;
    }

    public void setReceipt_chuanyue(String receipt_chuanyue) {
        this.receipt_chuanyue = receipt_chuanyue;
    }

    public String getSecret_level() {
        return secret_level;
    }

    public void setSecret_level(String secret_level) {
        this.secret_level = secret_level;
    }

    public String getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(String is_remind) {
        this.is_remind = is_remind;
    }

    public String getReceipt_file() {
        return receipt_file;
    }

    public void setReceipt_file(String receipt_file) {
        this.receipt_file = receipt_file;
    }

    public String getEmergency_type() {
        return emergency_type;
    }

    public void setEmergency_type(String emergency_type) {
        this.emergency_type = emergency_type;
    }

    public String getGongwen() {
        return gongwen;
    }

    public void setGongwen(String gongwen) {
        this.gongwen = gongwen;
    }

    public String getDianbao() {
        return dianbao;
    }

    public void setDianbao(String dianbao) {
        this.dianbao = dianbao;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
