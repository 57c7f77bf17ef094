/*
 * Models the response that describes one received file. It extends HttpResponse and adds two
 * fields: step_list, a list of StepData handling steps, and data, a ReceiveFileDetail. That detail
 * carries the record's own fields, a CompanyData and a Writing object whose type comes from
 * ReceiveFileListResponse. The three nested classes only hold Strings or these objects, and their
 * getters and setters store and return values unchanged. They are non-static inner classes, so
 * each instance is tied to an enclosing ReceiveFileDetailResponse and can only be created through
 * one, as in response.new StepData().
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

public class ReceiveFileDetailResponse extends HttpResponse implements Serializable {


    /**
     * Both added fields start null. A response with no steps set yields null from getStep_list
     * rather than an empty list, so callers must check before iterating. The list keeps whatever
     * order it was given; nothing here sorts steps by step_level or operator_time.
     */
    private List<StepData> step_list;
    private ReceiveFileDetail data;

    public List<StepData> getStep_list() {
        return step_list;
    }

    public void setStep_list(List<StepData> step_list) {
        this.step_list = step_list;
    }

    public ReceiveFileDetail getData() {
        return data;
    }

    public void setData(ReceiveFileDetail data) {
        this.data = data;
    }

    /**
     * One handling step of the file. It records who acted (operator_id, operator_name), when
     * (operator_time, a String), the step's name, status, level, type and description, plus
     * verify_suggest and sign. receipt_id is stored apart from the step's own id, and nothing here
     * checks it against the enclosing detail's id.
     */
    public class StepData {
        private String id;
        private String receipt_id;
        private String name;
        /**
         * step_status, step_level and step_type are Strings, so any comparison against expected
         * values has to be done as text by the caller, and null is possible for each.
         */
        private String step_status;
        private String step_level;
        private String step_description;
        private String operator_time;
        private String operator_id;
        private String operator_name;
        private String verify_suggest;
        /**
         * sign is kept exactly as set, with no decoding or validation.
         */
        private String sign;
        private String step_type;

        public String getStep_type() {
            return step_type;
        }

        public void setStep_type(String step_type) {
            this.step_type = step_type;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getVerify_suggest() {
            return verify_suggest;
        }

        public void setVerify_suggest(String verify_suggest) {
            this.verify_suggest = verify_suggest;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceipt_id() {
            return receipt_id;
        }

        public void setReceipt_id(String receipt_id) {
            this.receipt_id = receipt_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStep_status() {
            return step_status;
        }

        public void setStep_status(String step_status) {
            this.step_status = step_status;
        }

        public String getStep_level() {
            return step_level;
        }

        public void setStep_level(String step_level) {
            this.step_level = step_level;
        }

        public String getStep_description() {
            return step_description;
        }

        public void setStep_description(String step_description) {
            this.step_description = step_description;
        }

        public String getOperator_time() {
            return operator_time;
        }

        public void setOperator_time(String operator_time) {
            this.operator_time = operator_time;
        }

        public String getOperator_id() {
            return operator_id;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
        }
    }

    /**
     * The main record of the response. Several related values sit side by side: level,
     * secret_level and confidentiality_level, and emergency, emergency_type and emergency_level.
     * Each has its own independent accessor pair, so setting one never changes another, and
     * callers must pick the field they mean.
     */
    public class ReceiveFileDetail {
        /**
         * Reuses the Writing type nested in ReceiveFileListResponse, so any change to that class
         * changes what this field holds here too.
         */
        private ReceiveFileListResponse.Writing writing;

        public ReceiveFileListResponse.Writing getWriting() {
            return writing;
        }

        public void setWriting(ReceiveFileListResponse.Writing writing) {
            this.writing = writing;
        }

        private String no;
        private String is_remind;
        private String secret_level;
        private String level;
        private String receipt_file;
        private String is_ducha;
        private String receipt_chuanyue;
        private String notify_id;
        private String chuanyue;
        private String emergency_type;
        private String emergency;
        private String id;
        /**
         * The date is split into separate year, month and day Strings with no combination or
         * validation. A caller wanting a full date must join them, and any one may be null on its
         * own.
         */
        private String year;
        private String month;
        private String day;
        private String company_id;
        private String number;
        private String status_step;
        private String confidentiality_level;
        private String emergency_level;
        /**
         * count and time_limit are held as Strings. Any arithmetic needs the caller to parse them
         * first, which throws on null or non-digit text such as an empty string.
         */
        private String count;
        private String time_limit;
        private String title;
        private String creator_id;
        /**
         * created and status are free Strings, independent of status_step, which is set and read
         * on its own.
         */
        private String created;
        private String status;
        /**
         * company_id and company.getId() are two separate values that nothing here keeps in step.
         * company may be null even when company_id is set.
         */
        private CompanyData company;

        public String getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(String is_remind) {
            this.is_remind = is_remind;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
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

        public String getReceipt_file() {
            return receipt_file;
        }

        public void setReceipt_file(String receipt_file) {
            this.receipt_file = receipt_file;
        }

        public String getNotify_id() {
            return notify_id;
        }

        public void setNotify_id(String notify_id) {
            this.notify_id = notify_id;
        }

        public String getChuanyue() {
            return chuanyue;
        }

        public void setChuanyue(String chuanyue) {
            this.chuanyue = chuanyue;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getEmergency_type() {
            return emergency_type;
        }

        public void setEmergency_type(String emergency_type) {
            this.emergency_type = emergency_type;
        }

        public String getEmergency() {
            return emergency;
        }

        public void setEmergency(String emergency) {
            this.emergency = emergency;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSecret_level() {
            return secret_level;
        }

        public void setSecret_level(String secret_level) {
            this.secret_level = secret_level;
        }

        public String getEmergency_level() {
            return emergency_level;
        }

        public void setEmergency_level(String emergency_level) {
            this.emergency_level = emergency_level;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getTime_limit() {
            return time_limit;
        }

        public void setTime_limit(String time_limit) {
            this.time_limit = time_limit;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getStatus_step() {
            return status_step;
        }

        public void setStatus_step(String status_step) {
            this.status_step = status_step;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getConfidentiality_level() {
            return confidentiality_level;
        }

        public void setConfidentiality_level(String confidentiality_level) {
            this.confidentiality_level = confidentiality_level;
        }

        /**
         * Returns the CompanyData object as stored, or null if none was set. The caller receives
         * that same object, so changes made through its setters show up in this detail.
         */
        public CompanyData getCompany() {
            return company;
        }

        public void setCompany(CompanyData company) {
            this.company = company;
        }
    }

    /**
     * Minimal company record with id, name and created, all Strings stored as given and null until
     * set.
     */
    public class CompanyData {
        private String id;
        private String name;
        private String created;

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

        /**
         * created is returned as a raw String, so its format is whatever was stored; nothing here
         * parses it.
         */
        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }
}
