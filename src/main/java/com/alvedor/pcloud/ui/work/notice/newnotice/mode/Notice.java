package com.alvedor.pcloud.ui.work.notice.newnotice.mode;

import java.io.Serializable;

/**
 * 通知公告（收件箱、已发布、收文可选的系统文件共用）
 */
public class Notice implements Serializable {

    private String id;
    private String title;
    private String start_time;
    private String end_time;
    private String receipt;
    private String receipted;
    private String text_receipt;
    private String notify_receipt_columns;
    private String verify_status;
    private String verify_status_text;
    private Creator creator;
    private Company company;
    private Department department;
    private Writing writing;
    private DataManager data_manager;

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getStart_time() { return start_time; }

    public String getEnd_time() { return end_time; }

    public String getReceipt() { return receipt; }

    public String getReceipted() { return receipted; }

    public String getText_receipt() { return text_receipt; }

    public String getNotify_receipt_columns() { return notify_receipt_columns; }

    public String getVerify_status() { return verify_status; }

    public String getVerify_status_text() { return verify_status_text; }

    public Creator getCreator() { return creator; }

    public Company getCompany() { return company; }

    public Department getDepartment() { return department; }

    public Writing getWriting() { return writing; }

    public DataManager getData_manager() { return data_manager; }

    public void setData_manager(DataManager data_manager) { this.data_manager = data_manager; }

    public static class Creator implements Serializable {
        private String id;
        private String name;

        public String getId() { return id; }

        public String getName() { return name; }
    }

    public static class Company implements Serializable {
        private String id;
        private String name;

        public String getId() { return id; }

        public String getName() { return name; }
    }

    public static class Department implements Serializable {
        private String id;
        private String name;

        public String getId() { return id; }

        public String getName() { return name; }
    }

    public static class Header implements Serializable {
        private String name;
        private String path;

        public String getName() { return name; }

        public String getPath() { return path; }
    }

    /**
     * 通知附带的发文（正文、红头、PDF）
     */
    public static class Writing implements Serializable {
        private String title;
        private String content;
        private String date;
        private String department_name;
        private String pdf_path;
        private String writing_num;
        private String year;
        private String yinfa_type;
        private Header header;

        public String getTitle() { return title; }

        public String getContent() { return content; }

        public String getDate() { return date; }

        public String getDepartment_name() { return department_name; }

        public String getPdf_path() { return pdf_path; }

        public String getWriting_num() { return writing_num; }

        public String getYear() { return year; }

        public String getYinfa_type() { return yinfa_type; }

        public Header getHeader() { return header; }
    }

    /**
     * 当前用户在该通知上的接收记录（回执、审核）
     */
    public static class DataManager implements Serializable {
        private String id;
        private String verify_id;
        private String verify_name;
        private String refuse_text;
        private String receipt_text;
        private String receipt_content;
        private String receipt_content1;

        public String getId() { return id; }

        public String getVerify_id() { return verify_id; }

        public String getVerify_name() { return verify_name; }

        public String getRefuse_text() { return refuse_text; }

        public String getReceipt_text() { return receipt_text; }

        public void setReceipt_text(String receipt_text) { this.receipt_text = receipt_text; }

        public String getReceipt_content() { return receipt_content; }

        public void setReceipt_content(String receipt_content) { this.receipt_content = receipt_content; }

        public String getReceipt_content1() { return receipt_content1; }
    }
}
