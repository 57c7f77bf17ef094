/*
 * Holds one parsed response made of a single detail record, a list of line items and a list of
 * steps, all filled by Gson from JSON keys that match the field names. Callers read the three
 * parts through getters after parsing. Nothing here checks that a line item's or step's tuition_id
 * matches the record's id, so callers that rely on that must check it. Every value except
 * step_description is kept as a String, so numbers arrive as their text and must be parsed before
 * use.
 */
package com.alvedor.pcloud.component.net.bean.classfee;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassFeeCerBean extends HttpResponse{

    /**
     * Null when the response has no data key, because Gson leaves absent fields at their default
     * rather than building an empty record.
     */
    private DataBean data;
    /**
     * Null, not an empty list, when the key is missing, so callers that iterate must check for
     * null first. The key name tuitionInfo is camel case unlike the other two, and Gson matches it
     * exactly.
     */
    private List<TuitionInfoBean> tuitionInfo;
    /**
     * Bound to the JSON key step_list by the field name itself, so renaming this field breaks the
     * mapping unless a SerializedName is added.
     */
    private List<StepListBean> step_list;

    /**
     * Returns the same stored instance, so changes made through it show in this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Hands back the stored list itself, so adding or removing entries changes this response's
     * list.
     */
    public List<TuitionInfoBean> getTuitionInfo() {
        return tuitionInfo;
    }

    public void setTuitionInfo(List<TuitionInfoBean> tuitionInfo) {
        this.tuitionInfo = tuitionInfo;
    }

    public List<StepListBean> getStep_list() {
        return step_list;
    }

    public void setStep_list(List<StepListBean> step_list) {
        this.step_list = step_list;
    }

    /**
     * The single record of the response. It and the two nested item types are Serializable so they
     * can go through Java serialization, which also needs every field type to be serializable; all
     * fields here are String.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String id_number;
        private String department_id;
        private String applicant;
        private String apply_time;
        private String forward;
        /**
         * Kept as text: a JSON number such as 1500 arrives as "1500" and a decimal 12.50 keeps its
         * literal form "12.50", so parse it before doing sums.
         */
        private String budget;
        private String submit_obj;
        private String department_head;
        private String department_sign;
        private String division_head;
        private String division_sign;
        private String finance_head;
        private String finance_sign;
        private String finance_list;
        private String created;
        private String principal_head;
        private String principal_sign;
        /**
         * Gson reads the JSON key status into statusX and writes it back out under the same key,
         * so the Java name can differ from the wire name. Removing the annotation would make Gson
         * look for a key named statusX and leave this null.
         */
        @SerializedName("status")
        private String statusX;
        private String status_step;
        private String discuss;
        private String use;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the value of the JSON status key, not a field called status.
         */
        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public String getStatus_step() {
            return status_step;
        }

        public void setStatus_step(String status_step) {
            this.status_step = status_step;
        }

        public String getUse() {
            return use;
        }

        public void setUse(String use) {
            this.use = use;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public String getApplicant() {
            return applicant;
        }

        public void setApplicant(String applicant) {
            this.applicant = applicant;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getForward() {
            return forward;
        }

        public void setForward(String forward) {
            this.forward = forward;
        }

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getSubmit_obj() {
            return submit_obj;
        }

        public void setSubmit_obj(String submit_obj) {
            this.submit_obj = submit_obj;
        }

        public String getDepartment_head() {
            return department_head;
        }

        public void setDepartment_head(String department_head) {
            this.department_head = department_head;
        }

        public String getDepartment_sign() {
            return department_sign;
        }

        public void setDepartment_sign(String department_sign) {
            this.department_sign = department_sign;
        }

        public String getDivision_head() {
            return division_head;
        }

        public void setDivision_head(String division_head) {
            this.division_head = division_head;
        }

        public String getDivision_sign() {
            return division_sign;
        }

        public void setDivision_sign(String division_sign) {
            this.division_sign = division_sign;
        }

        public String getFinance_head() {
            return finance_head;
        }

        public void setFinance_head(String finance_head) {
            this.finance_head = finance_head;
        }

        public String getFinance_sign() {
            return finance_sign;
        }

        public void setFinance_sign(String finance_sign) {
            this.finance_sign = finance_sign;
        }

        public String getFinance_list() {
            return finance_list;
        }

        public void setFinance_list(String finance_list) {
            this.finance_list = finance_list;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getPrincipal_head() {
            return principal_head;
        }

        public void setPrincipal_head(String principal_head) {
            this.principal_head = principal_head;
        }

        public String getPrincipal_sign() {
            return principal_sign;
        }

        public void setPrincipal_sign(String principal_sign) {
            this.principal_sign = principal_sign;
        }

        public String getDiscuss() {
            return discuss;
        }

        public void setDiscuss(String discuss) {
            this.discuss = discuss;
        }
    }

    /**
     * One line item; its fields mirror JSON keys one for one and every amount is text.
     */
    public static class TuitionInfoBean implements Serializable {

        private String id;
        private String tuition_id;
        private String name;
        private String lecturer;
        private String classposition;
        /**
         * number, univalent and total are separate strings, and nothing here computes total from
         * the other two, so whatever the payload holds passes through unchanged.
         */
        private String number;
        private String univalent;
        private String total;
        private String remarks;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTuition_id() {
            return tuition_id;
        }

        public void setTuition_id(String tuition_id) {
            this.tuition_id = tuition_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLecturer() {
            return lecturer;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
        }

        public String getClassposition() {
            return classposition;
        }

        public void setClassposition(String classposition) {
            this.classposition = classposition;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnivalent() {
            return univalent;
        }

        public void setUnivalent(String univalent) {
            this.univalent = univalent;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }


    }

    /**
     * One step of the record's progress list; entries keep the order of the JSON array, since Gson
     * fills the List in array order.
     */
    public static class StepListBean implements Serializable {

        private String id;
        private String tuition_id;
        private String name;
        private String step_status;
        private String step_level;
        /**
         * Typed Object, so Gson picks the Java type from the JSON value: a string gives String, a
         * number gives Double, an object gives a map, an array gives a list and null gives null.
         * Callers must check the runtime type before casting.
         */
        private Object step_description;
        private String operator_time;
        private String operator_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTuition_id() {
            return tuition_id;
        }

        public void setTuition_id(String tuition_id) {
            this.tuition_id = tuition_id;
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

        /**
         * Returns the Object as Gson produced it, so a JSON 3 comes back as Double 3.0, not
         * Integer.
         */
        public Object getStep_description() {
            return step_description;
        }

        public void setStep_description(Object step_description) {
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
}
