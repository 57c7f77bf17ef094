/*
 * Holds one person's record within a notice: company and department ids, name, mobile, a set of
 * String fields about receipt, verification, refusal and integral values, and a nested
 * CompanyData. Every value is a plain String or the nested object, with a bare getter and setter.
 * Nothing is parsed, validated or defaulted, so each getter returns null until its setter or
 * deserialization has filled it in.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice.mode;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written with Java serialization, for example as an
 * Intent extra. Every field, including company, must therefore be serializable too, which
 * CompanyData also declares.
 */
public class ManagersData implements Serializable {
    /**
     * Nested company record; it is null unless set, so a caller reading getCompany().getName()
     * must check for null first.
     */
    private CompanyData company;
    /**
     * Identifiers are kept as Strings, so comparing them needs equals rather than ==, and any
     * numeric use needs explicit parsing with its own error handling.
     */
    private String company_id;
    private String department_id;
    private String id;
    private String manager_id;
    /**
     * Flag-like and integral values such as manualed, receipted and system_integral are stored as
     * text too, and this class checks none of their allowed values.
     */
    private String manualed;
    private String manual_integral;
    private String manual_text;
    private String mobile;
    private String name;
    private String notify_id;
    private String out_line;
    private String receipted;
    private String receipt_content;
    private String receipt_content_base;
    private String receipt_text;
    /**
     * receipt_time is a String with no parsing or formatting applied here.
     */
    private String receipt_time;
    private String refuse_text;
    private String system_integral;
    private String verify_id;
    private String verify_status;
    private String xingzhengjibie;

    /**
     * Returns the stored reference itself, so changes made through the returned CompanyData show
     * up in this object as well.
     */
    public CompanyData getCompany() {
        return company;
    }

    public void setCompany(CompanyData company) {
        this.company = company;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getManualed() {
        return manualed;
    }

    public void setManualed(String manualed) {
        this.manualed = manualed;
    }

    public String getManual_integral() {
        return manual_integral;
    }

    public void setManual_integral(String manual_integral) {
        this.manual_integral = manual_integral;
    }

    public String getManual_text() {
        return manual_text;
    }

    public void setManual_text(String manual_text) {
        this.manual_text = manual_text;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotify_id() {
        return notify_id;
    }

    public void setNotify_id(String notify_id) {
        this.notify_id = notify_id;
    }

    public String getOut_line() {
        return out_line;
    }

    public void setOut_line(String out_line) {
        this.out_line = out_line;
    }

    public String getReceipted() {
        return receipted;
    }

    public void setReceipted(String receipted) {
        this.receipted = receipted;
    }

    public String getReceipt_content() {
        return receipt_content;
    }

    public void setReceipt_content(String receipt_content) {
        this.receipt_content = receipt_content;
    }

    public String getReceipt_content_base() {
        return receipt_content_base;
    }

    public void setReceipt_content_base(String receipt_content_base) {
        this.receipt_content_base = receipt_content_base;
    }

    public String getReceipt_text() {
        return receipt_text;
    }

    public void setReceipt_text(String receipt_text) {
        this.receipt_text = receipt_text;
    }

    public String getReceipt_time() {
        return receipt_time;
    }

    public void setReceipt_time(String receipt_time) {
        this.receipt_time = receipt_time;
    }

    public String getRefuse_text() {
        return refuse_text;
    }

    public void setRefuse_text(String refuse_text) {
        this.refuse_text = refuse_text;
    }

    public String getSystem_integral() {
        return system_integral;
    }

    public void setSystem_integral(String system_integral) {
        this.system_integral = system_integral;
    }

    public String getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(String verify_id) {
        this.verify_id = verify_id;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
    }

    public String getXingzhengjibie() {
        return xingzhengjibie;
    }

    public void setXingzhengjibie(String xingzhengjibie) {
        this.xingzhengjibie = xingzhengjibie;
    }

    /**
     * Non-static inner class, so each CompanyData holds a reference to the ManagersData it was
     * created from. It must be constructed through an outer instance, and serializing it also
     * writes that enclosing object.
     */
    public class CompanyData implements Serializable{
        private String created;
        private String id;
        private String manager_id;
        private String name;
        /**
         * The field name is used as it stands by its getter and setter, so code mapping by
         * property name sees naorder_nome.
         */
        private String naorder_nome;

        /**
         * Like the outer fields, created is an unparsed String that stays null until set.
         */
        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNaorder_nome() {
            return naorder_nome;
        }

        public void setNaorder_nome(String naorder_nome) {
            this.naorder_nome = naorder_nome;
        }
    }
}
