/*
 * Holds one parsed list response: a count and a list of Bean entries, each with the same keys as
 * the detail record in ClassFeeCerBean but with four of them typed Object. Gson fills it by
 * matching JSON keys to field names, so count is 0 and list is null when their keys are absent.
 * Nothing here ties count to list.size(), so code showing a total must choose which one to use.
 */
package com.alvedor.pcloud.component.net.bean.classfee;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassFeesBean extends HttpResponse{

    /**
     * A missing key leaves 0, and a JSON number too large for int makes parsing fail rather than
     * wrap.
     */
    private int count;
    /**
     * Entries keep JSON array order; the field is null rather than empty when the key is missing.
     */
    private List<Bean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Bean> getList() {
        return list;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    /**
     * Unlike ClassFeeCerBean.DataBean it does not implement Serializable, so it cannot be written
     * through Java serialization.
     */
    public static class Bean {

        private String id;
        private String id_number;
        private String department_id;
        private String applicant;
        private String apply_time;
        private String forward;
        private String budget;
        private String submit_obj;
        private String department_head;
        private String department_sign;
        /**
         * Typed Object here but String in ClassFeeCerBean.DataBean: a string value arrives as
         * String, a number as Double and JSON null as null, so check the type before casting.
         */
        private Object division_head;
        private String division_sign;
        private String finance_head;
        private String finance_sign;
        /**
         * Also Object: a JSON array becomes a List and an object a map, neither of which fits the
         * String field of the same name in the detail record without conversion.
         */
        private Object finance_list;
        private String created;
        private String principal_head;
        private Object principal_sign;
        /**
         * Maps the JSON key status onto statusX, as in the detail record, so both read the same
         * key.
         */
        @SerializedName("status")
        private String statusX;
        private String status_step;
        /**
         * Follows the same Object rules as division_head, so a JSON number 2 comes back as Double
         * 2.0.
         */
        private Object discuss;
        private String use;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns what arrived under the JSON status key.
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

        /**
         * Returns Object, so callers comparing it to a String need toString or an instanceof
         * check; equals against a String fails when Gson produced a Double.
         */
        public Object getDivision_head() {
            return division_head;
        }

        public void setDivision_head(Object division_head) {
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

        public Object getFinance_list() {
            return finance_list;
        }

        public void setFinance_list(Object finance_list) {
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

        public Object getPrincipal_sign() {
            return principal_sign;
        }

        public void setPrincipal_sign(Object principal_sign) {
            this.principal_sign = principal_sign;
        }

        public Object getDiscuss() {
            return discuss;
        }

        public void setDiscuss(Object discuss) {
            this.discuss = discuss;
        }
    }
}
