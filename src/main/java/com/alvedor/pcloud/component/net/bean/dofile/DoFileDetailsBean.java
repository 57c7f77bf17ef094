/*
 * Holds a parsed response that carries one record under the key data and a list of step entries
 * under step_list, on top of whatever HttpResponse declares. Fields are matched to JSON keys by
 * name under Gson's default naming, which is why they keep underscores such as step_list. The one
 * exception is statusX, which is mapped by annotation. Every value is kept as a String or an
 * untyped Object, so callers do all number and date parsing, and every getter returns exactly what
 * was set, including null for an absent key.
 */
package com.alvedor.pcloud.component.net.bean.dofile;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DoFileDetailsBean extends HttpResponse {

    /**
     * Stays null when the response has no data key, so callers must check it before reading any
     * field of the record.
     */
    private DataBean data;
    /**
     * The field name must equal the JSON key step_list; renaming it without adding a
     * SerializedName annotation would leave it null after parsing.
     */
    private List<StepListBean> step_list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<StepListBean> getStep_list() {
        return step_list;
    }

    public void setStep_list(List<StepListBean> step_list) {
        this.step_list = step_list;
    }

    /**
     * Implements Serializable but declares no serialVersionUID, so the JVM derives one from the
     * class shape and adding or removing a field changes it.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * The year, month and day parts are three separate strings exactly as received; nothing
         * here combines or validates them into a date.
         */
        private String year;
        private String month;
        private String day;
        private String writing_num;
        /**
         * The annotation maps the JSON key status onto statusX, so the field can be renamed
         * freely, but removing the annotation would leave it null.
         */
        @SerializedName("status")
        private String statusX;
        private String zhusong;
        private String chaobao;
        private String chaosong;
        private String department_id;
        private String creator_id;
        private String title;
        private String content;
        /**
         * Kept as the raw string from the response; no date parsing or time zone handling happens
         * here.
         */
        private String created;
        private String status_step;
        private String hegao_id;
        /**
         * Typed Object, so Gson stores whatever shape arrives: null, a String, a Double for any
         * number, a map for a nested object or a list for an array. Callers must check the runtime
         * type before casting.
         */
        private Object chushiyueqian;
        private Object zhusongName;
        private Object chaobaoName;
        private Object chaosongName;
        private Object creatorName;
        /**
         * Unlike the Object name fields above, these three are typed String, so a JSON object or
         * array arriving under one of these keys makes parsing fail.
         */
        private String hegaoName;
        private String chushiyueqianName;
        private String departmentName;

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

        public String getWriting_num() {
            return writing_num;
        }

        public void setWriting_num(String writing_num) {
            this.writing_num = writing_num;
        }

        /**
         * Returns the value read from the JSON key status, not from a key named statusX.
         */
        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public String getZhusong() {
            return zhusong;
        }

        public void setZhusong(String zhusong) {
            this.zhusong = zhusong;
        }

        public String getChaobao() {
            return chaobao;
        }

        public void setChaobao(String chaobao) {
            this.chaobao = chaobao;
        }

        public String getChaosong() {
            return chaosong;
        }

        public void setChaosong(String chaosong) {
            this.chaosong = chaosong;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getHegao_id() {
            return hegao_id;
        }

        public void setHegao_id(String hegao_id) {
            this.hegao_id = hegao_id;
        }

        /**
         * Returns the value under whatever runtime type Gson chose for it, so a cast to String
         * fails when the response sent a number or an object here.
         */
        public Object getChushiyueqian() {
            return chushiyueqian;
        }

        public void setChushiyueqian(Object chushiyueqian) {
            this.chushiyueqian = chushiyueqian;
        }

        public Object getZhusongName() {
            return zhusongName;
        }

        public void setZhusongName(Object zhusongName) {
            this.zhusongName = zhusongName;
        }

        public Object getChaobaoName() {
            return chaobaoName;
        }

        public void setChaobaoName(Object chaobaoName) {
            this.chaobaoName = chaobaoName;
        }

        public Object getChaosongName() {
            return chaosongName;
        }

        public void setChaosongName(Object chaosongName) {
            this.chaosongName = chaosongName;
        }

        public Object getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(Object creatorName) {
            this.creatorName = creatorName;
        }

        public String getHegaoName() {
            return hegaoName;
        }

        public void setHegaoName(String hegaoName) {
            this.hegaoName = hegaoName;
        }

        public String getChushiyueqianName() {
            return chushiyueqianName;
        }

        public void setChushiyueqianName(String chushiyueqianName) {
            this.chushiyueqianName = chushiyueqianName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }
    }

    /**
     * One entry of the step_list array. Entries keep the order they have in the JSON array, and
     * nothing here sorts them by step_level.
     */
    public static class StepListBean implements Serializable {

        private String id;
        /**
         * Held as a raw string; this class does not check that it matches the id of the data
         * record.
         */
        private String writing_id;
        private String name;
        private String step_status;
        /**
         * Kept as a string, so comparing levels as text orders "10" before "2"; convert each one
         * to a number before ordering by it.
         */
        private String step_level;
        /**
         * Typed Object like the name fields of the record, so it may be null, a String or another
         * JSON shape, and needs a type check before use.
         */
        private Object step_description;
        /**
         * The raw string as sent; callers parse it if they need an actual time value.
         */
        private String operator_time;
        private String operator_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWriting_id() {
            return writing_id;
        }

        public void setWriting_id(String writing_id) {
            this.writing_id = writing_id;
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
