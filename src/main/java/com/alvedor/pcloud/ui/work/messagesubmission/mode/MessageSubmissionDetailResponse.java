/*
 * Holds the parsed body of a message-submission detail reply: one MessageSubmissionData record, a
 * list of ManagerData rows and a list of StepData rows, each reached only through plain getters
 * and setters. It extends HttpResponse, so whatever that base type carries for every reply comes
 * along as well. No method here checks, converts or copies anything. Every value, numbers and
 * flags included, is kept as the String it was given, and a field that was never set stays null.
 * Field names keep their underscores, and each accessor pair repeats that exact spelling, so
 * renaming a field means renaming its getter and setter to match.
 */
package com.alvedor.pcloud.ui.work.messagesubmission.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole reply be stored or passed on. The three nested classes are not
 * static, so each of their instances holds a hidden reference to an outer
 * MessageSubmissionDetailResponse, and serializing one of them also writes that outer object.
 */
public class MessageSubmissionDetailResponse extends HttpResponse implements Serializable {


    /**
     * The single submission record, stored under the name date although its type is
     * MessageSubmissionData. It is null until setDate is called.
     */
    private MessageSubmissionData date;
    /**
     * Null rather than empty when never set, so callers must check before iterating or calling
     * size().
     */
    private List<ManagerData> manager_list;
    /**
     * Holds the steps in whatever order the setter received them. Nothing here sorts them by
     * step_level.
     */
    private List<StepData> step_list;

    public MessageSubmissionData getDate() {
        return date;
    }

    public void setDate(MessageSubmissionData date) {
        this.date = date;
    }

    /**
     * Returns the same list object that was set, not a copy, so a caller that adds or removes rows
     * changes this response too.
     */
    public List<ManagerData> getManager_list() {
        return manager_list;
    }

    public void setManager_list(List<ManagerData> manager_list) {
        this.manager_list = manager_list;
    }

    public List<StepData> getStep_list() {
        return step_list;
    }

    public void setStep_list(List<StepData> step_list) {
        this.step_list = step_list;
    }

    /**
     * Not static, so it cannot be created on its own; building one by hand needs an outer
     * instance, as in response.new MessageSubmissionData().
     */
    public class MessageSubmissionData implements Serializable {
        /**
         * Every field is a String and starts out null. Values such as verify_status or status_type
         * must be compared as text, with equals, not with ==.
         */
        private String id;
        private String verify_id;
        private String verify_id_name;
        private String verify_secrecy;
        private String verify_secrecy_name;
        private List<String> src;//收文机关
        private String refuse_text;
        private String creator_company_name;
        private String creator_id;
        private String creator_name;
        private String file;
        private String menu_id;
        private String status_step;
        /**
         * status_step and status_step2 are independent fields, so setting one leaves the other
         * unchanged.
         */
        private String status_step2;
        private String status_type;
        private String title;
        private String verify_status;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVerify_id() {
            return verify_id;
        }

        public void setVerify_id(String verify_id) {
            this.verify_id = verify_id;
        }

        public String getVerify_id_name() {
            return verify_id_name;
        }

        public void setVerify_id_name(String verify_id_name) {
            this.verify_id_name = verify_id_name;
        }

        public String getVerify_secrecy() {
            return verify_secrecy;
        }

        public void setVerify_secrecy(String verify_secrecy) {
            this.verify_secrecy = verify_secrecy;
        }

        public String getVerify_secrecy_name() {
            return verify_secrecy_name;
        }

        public void setVerify_secrecy_name(String verify_secrecy_name) {
            this.verify_secrecy_name = verify_secrecy_name;
        }

        public List<String> getSrc() {
            return src;
        }

        /**
         * Unlike the String setters, this keeps a reference to a mutable list, so later changes to
         * that list are visible through getSrc.
         */
        public void setSrc(List<String> src) {
            this.src = src;
        }

        public String getRefuse_text() {
            return refuse_text;
        }

        public void setRefuse_text(String refuse_text) {
            this.refuse_text = refuse_text;
        }

        public String getVerify_status() {
            return verify_status;
        }

        public void setVerify_status(String verify_status) {
            this.verify_status = verify_status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreator_company_name() {
            return creator_company_name;
        }

        public void setCreator_company_name(String creator_company_name) {
            this.creator_company_name = creator_company_name;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getMenu_id() {
            return menu_id;
        }

        public void setMenu_id(String menu_id) {
            this.menu_id = menu_id;
        }

        public String getStatus_step() {
            return status_step;
        }

        public void setStatus_step(String status_step) {
            this.status_step = status_step;
        }

        public String getStatus_step2() {
            return status_step2;
        }

        public void setStatus_step2(String status_step2) {
            this.status_step2 = status_step2;
        }

        public String getStatus_type() {
            return status_type;
        }

        public void setStatus_type(String status_type) {
            this.status_type = status_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same inner-class rule as MessageSubmissionData. read is a String, not a boolean, so there is
     * no default false: an unset value is null.
     */
    public class ManagerData implements Serializable {

        private String company;
        private String manager;
        private String manager_id;
        private String read;
        private String submission_id;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public String getSubmission_id() {
            return submission_id;
        }

        public void setSubmission_id(String submission_id) {
            this.submission_id = submission_id;
        }
    }

    /**
     * Field order has no effect; accessors are matched by name, not by position.
     */
    public class StepData implements Serializable {

        private String id;
        private String name;
        private String names;
        private String operator_id;
        private String operator_time;
        /**
         * Kept as text, so if these hold numbers, sorting them as strings puts "10" before "2";
         * convert them to numbers before comparing.
         */
        private String step_level;
        private String step_status;
        private String submission_id;

        public String getOperator_id() {
            return operator_id;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
        }

        public String getOperator_time() {
            return operator_time;
        }

        public void setOperator_time(String operator_time) {
            this.operator_time = operator_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public String getStep_level() {
            return step_level;
        }

        public void setStep_level(String step_level) {
            this.step_level = step_level;
        }

        public String getStep_status() {
            return step_status;
        }

        public void setStep_status(String step_status) {
            this.step_status = step_status;
        }

        public String getSubmission_id() {
            return submission_id;
        }

        public void setSubmission_id(String submission_id) {
            this.submission_id = submission_id;
        }
    }

}
