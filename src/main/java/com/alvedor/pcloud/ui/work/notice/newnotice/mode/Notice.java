/*
 * Describes one notice as returned by the server, together with the current user's receiving
 * record. The top-level fields hold the notice itself and its receipt flags. Creator, Company and
 * Department name who issued it, Writing carries the formal document body with its Header, and
 * DataManager holds the receipt reply and the audit outcome. Every class in the graph implements
 * Serializable, so a Notice can be put into an Intent or Bundle. The only setters are for
 * data_manager and for the receipt content and text inside it.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice.mode;

import java.io.Serializable;

/**
 * 通知公告：公告本身（writing 为公文正文），以及当前用户所见的接收记录 data_manager（回执、审核状态）
 */
public class Notice implements Serializable {

    private String id;
    private String title;
    /**
     * start_time, end_time and created are kept as the server's strings; nothing here parses them
     * or checks that start comes before end.
     */
    private String start_time;
    private String end_time;
    private String created;
    /** y：需要回执 */
    private String receipt;
    /** y：已回执 */
    private String receipted;
    /** y：回执需填写回复材料 */
    private String text_receipt;
    /** wait / accept / refuse */
    private String verify_status;
    /**
     * Server-supplied display text paired with verify_status; nothing in this class keeps the two
     * in step.
     */
    private String verify_status_text;
    /** 回执栏目（NoticeReceiptColumns 的 JSON 数组字符串） */
    private String notify_receipt_columns;
    /**
     * Creator, Company and Department each carry just an id and a name for whoever issued the
     * notice.
     */
    private Creator creator;
    private Company company;
    private Department department;
    private Writing writing;
    /**
     * The current user's receiving record. It is the one top-level field with a setter, so a
     * caller can replace the record on this instance.
     */
    private DataManager data_manager;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCreated() {
        return created;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getReceipted() {
        return receipted;
    }

    public String getText_receipt() {
        return text_receipt;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public String getVerify_status_text() {
        return verify_status_text;
    }

    /**
     * Returns the columns as a raw JSON array string; callers must parse it into
     * NoticeReceiptColumns themselves.
     */
    public String getNotify_receipt_columns() {
        return notify_receipt_columns;
    }

    public Creator getCreator() {
        return creator;
    }

    public Company getCompany() {
        return company;
    }

    public Department getDepartment() {
        return department;
    }

    public Writing getWriting() {
        return writing;
    }

    public DataManager getData_manager() {
        return data_manager;
    }

    /**
     * Replaces the receiving record on this object only; this class sends nothing to the server.
     */
    public void setData_manager(DataManager data_manager) {
        this.data_manager = data_manager;
    }

    public static class Creator implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Company implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Department implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Document header described by a display name and a path, both kept as plain strings.
     */
    public static class Header implements Serializable {
        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }

    /** 公文：文头、文号（年份、编号）、正文、发文单位和日期、印章、签发人、PDF */
    public static class Writing implements Serializable {
        private String title;
        private String content;
        private String year;
        private String writing_num;
        private String department_name;
        private String date;
        private String yinfa_type;
        private String zhang;
        private String qianfa;
        private String show_qianfaren;
        /**
         * pdf_path is stored as sent and is not resolved against any base address here.
         */
        private String pdf_path;
        private Header header;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getYear() {
            return year;
        }

        public String getWriting_num() {
            return writing_num;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getDate() {
            return date;
        }

        public String getYinfa_type() {
            return yinfa_type;
        }

        public String getZhang() {
            return zhang;
        }

        public String getQianfa() {
            return qianfa;
        }

        public String getShow_qianfaren() {
            return show_qianfaren;
        }

        public String getPdf_path() {
            return pdf_path;
        }

        public Header getHeader() {
            return header;
        }
    }

    /** 接收记录：回执内容（栏目 id -> 每人一个值；receipt_content1 的姓名栏为用户 id）、回复材料、审核人和审核结果 */
    public class DataManager implements Serializable {
        private String id;
        /**
         * receipt_content and receipt_text have setters, so a caller can fill in the reply on this
         * object, while receipt_content1 can only be read.
         */
        private String receipt_content;
        private String receipt_content1;
        private String receipt_text;
        /**
         * verify_id, verify_name and refuse_text describe the audit result and have getters only.
         */
        private String verify_id;
        private String verify_name;
        private String refuse_text;

        public String getId() {
            return id;
        }

        public String getReceipt_content() {
            return receipt_content;
        }

        public void setReceipt_content(String receipt_content) {
            this.receipt_content = receipt_content;
        }

        public String getReceipt_content1() {
            return receipt_content1;
        }

        public String getReceipt_text() {
            return receipt_text;
        }

        public void setReceipt_text(String receipt_text) {
            this.receipt_text = receipt_text;
        }

        public String getVerify_id() {
            return verify_id;
        }

        public String getVerify_name() {
            return verify_name;
        }

        public String getRefuse_text() {
            return refuse_text;
        }
    }
}
