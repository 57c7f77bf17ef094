/*
 * Holds one draft audit detail as three parts, all reached through plain getters and setters on
 * the outer object: a single DetailData record, a list of HeaderData entries and a list of
 * StepData entries. The nested classes are inner (non-static) classes, so every HeaderData,
 * DetailData, ColumnsData or StepData instance is bound to an enclosing
 * SendDraftAduitDetailResponse and can only be created through one. No method validates, copies,
 * converts or defaults anything. Every scalar value is a String, every field stays null until its
 * setter runs, and the only order of calls needed is to set a value before reading it.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or renaming fields or non-private methods changes that identifier,
 * and previously serialized instances then fail to read with InvalidClassException.
 */
public class SendDraftAduitDetailResponse implements Serializable {

    /**
     * The single detail record. getData returns null until setData runs, so callers reading its
     * fields need a null check first.
     */
    private DetailData data;

    /**
     * Header entries kept apart from the single HeaderData in DetailData.header; nothing here
     * links the two or checks that one appears in the other.
     */
    private List<HeaderData> file_header;

    /**
     * Steps stay in the order of the list that was set; this class never sorts them by step_level
     * or any other field.
     */
    private List<StepData> step_list;

    /**
     * Returns the stored list object itself, not a copy, so adding or removing entries through the
     * result changes this response directly.
     */
    public List<HeaderData> getFile_header() {
        return file_header;
    }

    /**
     * Keeps the caller's reference as is; null or an empty list is accepted, and later reads
     * return exactly that object.
     */
    public void setFile_header(List<HeaderData> file_header) {
        this.file_header = file_header;
    }

    public List<StepData> getStep_list() {
        return step_list;
    }

    /**
     * Replaces the whole step list in one assignment; there is no method to append a single step,
     * so callers build the list first and then set it.
     */
    public void setStep_list(List<StepData> step_list) {
        this.step_list = step_list;
    }

    public DetailData getData() {
        return data;
    }

    public void setData(DetailData data) {
        this.data = data;
    }

    /**
     * Being an inner class, a HeaderData holds a hidden reference to its enclosing response, so
     * serializing it also writes that response; this succeeds because the outer class is
     * Serializable too.
     */
    public class HeaderData implements Serializable {

        /**
         * All five values are free-form Strings that are never parsed here, so path and type reach
         * callers exactly as stored, including null or empty text.
         */
        private String header_name;
        private String id;
        private String name;
        private String path;
        private String type;

        public String getHeader_name() {
            return header_name;
        }

        public void setHeader_name(String header_name) {
            this.header_name = header_name;
        }

        public String getId() {
            return id;
        }

        /**
         * Overwrites the id with no check, so two entries in file_header may share the same id and
         * nothing here detects it.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Flat record of the draft in which every member is a String except header. Values such as
     * year, month, day, status or created are text, so any comparison a caller makes with String
     * methods is textual: "10".compareTo("9") is negative, so "10" sorts before "9".
     */
    public class DetailData implements Serializable {

        private String id;
        private String notify_content;
        private String notify_managers;
        private String notify_manager_names;
        private String notify_send;
        private String notify_notify_receipt_id;
        private String notify_start_time;
        private String notify_end_time;
        private String created;
        private String creator_id;
        private String company_id;
        private String department_id;
        private String department_name;
        private String notify_is_target;
        private String notify_target_year;
        private String notify_target_id;
        private String notify_is_recovery;
        private String notify_receipt;
        private String notify_receipt_columns;
        /**
         * Held as text, so leading zeros or separators in the number survive exactly as given.
         */
        private String number;
        private String date;
        private String title;
        private String content;
        private String nigao_name;
        private String nigaobumen;
        private String chaobao;
        private String zhusong;
        private String chaosong;
        private String qianfa;
        private String chaobao_manager_id;
        private String chaobao_company_id;
        private String chaobao_company_name;
        private String chaobao_manager_name;
        /**
         * Independent of status_step, which is declared at the bottom of the class; the two are
         * set separately and nothing keeps them consistent.
         */
        private String status;
        /**
         * Stored apart from the header object below; setting one never updates the other, so
         * header_id and header.getId() can differ.
         */
        private String header_id;
        /**
         * Same name as StepData's step_type but a distinct field on this record; neither is
         * derived from the other.
         */
        private String step_type;
        private String join_id;
        private String join_type;
        private String show_qianfaren;
        private String qianfaren_id;
        /**
         * year, month and day sit beside the single date string; this class never splits date into
         * them or joins them back.
         */
        private String year;
        private String month;
        private String day;
        private String notify_target_id_name;
        private String notify_target_year_name;
        private String yinfa_type;
        private String pdf_path;
        private String print_time;
        private String writing_bottom;
        private String writing_bottom_department;
        private String writing_num;
        private String danweidongtai;
        private String dangwugongzuo;
        private String dangzhibugongzuo;
        /**
         * Nested HeaderData that also needs an outer response instance to exist; it is null until
         * setHeader runs.
         */
        private HeaderData header;


        public String getWriting_bottom_department() {
            return writing_bottom_department;
        }

        public void setWriting_bottom_department(String writing_bottom_department) {
            this.writing_bottom_department = writing_bottom_department;
        }

        /**
         * Returns the raw text with no conversion to a boolean or number, so callers decide how to
         * read values such as "0" or "1".
         */
        public String getNotify_send() {
            return notify_send;
        }

        public void setNotify_send(String notify_send) {
            this.notify_send = notify_send;
        }

        public String getPdf_path() {
            return pdf_path;
        }

        public void setPdf_path(String pdf_path) {
            this.pdf_path = pdf_path;
        }

        public String getYinfa_type() {
            return yinfa_type;
        }

        public void setYinfa_type(String yinfa_type) {
            this.yinfa_type = yinfa_type;
        }

        public String getChaobao_manager_id() {
            return chaobao_manager_id;
        }

        public void setChaobao_manager_id(String chaobao_manager_id) {
            this.chaobao_manager_id = chaobao_manager_id;
        }

        public String getChaobao_company_id() {
            return chaobao_company_id;
        }

        public void setChaobao_company_id(String chaobao_company_id) {
            this.chaobao_company_id = chaobao_company_id;
        }

        public String getChaobao_company_name() {
            return chaobao_company_name;
        }

        public void setChaobao_company_name(String chaobao_company_name) {
            this.chaobao_company_name = chaobao_company_name;
        }

        public String getChaobao_manager_name() {
            return chaobao_manager_name;
        }

        public void setChaobao_manager_name(String chaobao_manager_name) {
            this.chaobao_manager_name = chaobao_manager_name;
        }

        public String getNotify_target_id_name() {
            return notify_target_id_name;
        }

        public void setNotify_target_id_name(String notify_target_id_name) {
            this.notify_target_id_name = notify_target_id_name;
        }

        public String getNotify_target_year_name() {
            return notify_target_year_name;
        }

        public void setNotify_target_year_name(String notify_target_year_name) {
            this.notify_target_year_name = notify_target_year_name;
        }

        public String getQianfa() {
            return qianfa;
        }

        public void setQianfa(String qianfa) {
            this.qianfa = qianfa;
        }

        public String getNigaobumen() {
            return nigaobumen;
        }

        public void setNigaobumen(String nigaobumen) {
            this.nigaobumen = nigaobumen;
        }

        public String getNotify_receipt_columns() {
            return notify_receipt_columns;
        }

        public void setNotify_receipt_columns(String notify_receipt_columns) {
            this.notify_receipt_columns = notify_receipt_columns;
        }

        public String getNotify_manager_names() {
            return notify_manager_names;
        }

        public void setNotify_manager_names(String notify_manager_names) {
            this.notify_manager_names = notify_manager_names;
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

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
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

        public String getCreator_id() {
            return creator_id;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        public String getDangwugongzuo() {
            return dangwugongzuo;
        }

        public void setDangwugongzuo(String dangwugongzuo) {
            this.dangwugongzuo = dangwugongzuo;
        }

        public String getDangzhibugongzuo() {
            return dangzhibugongzuo;
        }

        public void setDangzhibugongzuo(String dangzhibugongzuo) {
            this.dangzhibugongzuo = dangzhibugongzuo;
        }

        public String getDanweidongtai() {
            return danweidongtai;
        }

        public void setDanweidongtai(String danweidongtai) {
            this.danweidongtai = danweidongtai;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        /**
         * Returns the held object itself, so edits made through it change this record's header.
         */
        public HeaderData getHeader() {
            return header;
        }

        /**
         * Stores the reference without copying and without touching header_id.
         */
        public void setHeader(HeaderData header) {
            this.header = header;
        }

        public String getHeader_id() {
            return header_id;
        }

        public void setHeader_id(String header_id) {
            this.header_id = header_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getNigao_name() {
            return nigao_name;
        }

        public void setNigao_name(String nigao_name) {
            this.nigao_name = nigao_name;
        }

        public String getNotify_content() {
            return notify_content;
        }

        public void setNotify_content(String notify_content) {
            this.notify_content = notify_content;
        }

        public String getNotify_end_time() {
            return notify_end_time;
        }

        public void setNotify_end_time(String notify_end_time) {
            this.notify_end_time = notify_end_time;
        }

        public String getNotify_is_recovery() {
            return notify_is_recovery;
        }

        public void setNotify_is_recovery(String notify_is_recovery) {
            this.notify_is_recovery = notify_is_recovery;
        }

        public String getNotify_is_target() {
            return notify_is_target;
        }

        public void setNotify_is_target(String notify_is_target) {
            this.notify_is_target = notify_is_target;
        }

        public String getNotify_managers() {
            return notify_managers;
        }

        public void setNotify_managers(String notify_managers) {
            this.notify_managers = notify_managers;
        }

        public String getNotify_notify_receipt_id() {
            return notify_notify_receipt_id;
        }

        public void setNotify_notify_receipt_id(String notify_notify_receipt_id) {
            this.notify_notify_receipt_id = notify_notify_receipt_id;
        }

        public String getNotify_receipt() {
            return notify_receipt;
        }

        public void setNotify_receipt(String notify_receipt) {
            this.notify_receipt = notify_receipt;
        }

        public String getNotify_start_time() {
            return notify_start_time;
        }

        public void setNotify_start_time(String notify_start_time) {
            this.notify_start_time = notify_start_time;
        }

        public String getNotify_target_id() {
            return notify_target_id;
        }

        public void setNotify_target_id(String notify_target_id) {
            this.notify_target_id = notify_target_id;
        }

        public String getNotify_target_year() {
            return notify_target_year;
        }

        public void setNotify_target_year(String notify_target_year) {
            this.notify_target_year = notify_target_year;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPrint_time() {
            return print_time;
        }

        public void setPrint_time(String print_time) {
            this.print_time = print_time;
        }

        public String getQianfaren_id() {
            return qianfaren_id;
        }

        public void setQianfaren_id(String qianfaren_id) {
            this.qianfaren_id = qianfaren_id;
        }

        public String getShow_qianfaren() {
            return show_qianfaren;
        }

        public void setShow_qianfaren(String show_qianfaren) {
            this.show_qianfaren = show_qianfaren;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Reads status_step even though the field is declared after the accessors. Java lets
         * methods use fields declared later in the class body, so that position has no effect on
         * behaviour.
         */
        public String getStatus_step() {
            return status_step;
        }

        public void setStatus_step(String status_step) {
            this.status_step = status_step;
        }

        public String getStep_type() {
            return step_type;
        }

        public void setStep_type(String step_type) {
            this.step_type = step_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWriting_bottom() {
            return writing_bottom;
        }

        public void setWriting_bottom(String writing_bottom) {
            this.writing_bottom = writing_bottom;
        }

        public String getWriting_num() {
            return writing_num;
        }

        public void setWriting_num(String writing_num) {
            this.writing_num = writing_num;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * Uses the late-declared zhang field, which, like every other field, starts as null.
         */
        public String getZhang() {
            return zhang;
        }

        public void setZhang(String zhang) {
            this.zhang = zhang;
        }

        public String getZhusong() {
            return zhusong;
        }

        public void setZhusong(String zhusong) {
            this.zhusong = zhusong;
        }

        /**
         * These two fields are declared after the methods that use them. Moving them elsewhere in
         * the class body does not change how the accessors behave, but removing them breaks the
         * four accessors above.
         */
        private String status_step;
        private String zhang;
    }

    /**
     * Unlike its siblings it does not implement Serializable, so java.io serialization throws
     * NotSerializableException if an instance is reached while writing a serializable object.
     * params is kept as a single String and never split or parsed here.
     */
    public class ColumnsData {

        private String name;
        private String type;
        private String params;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }
    }

    /**
     * One step entry. operator_time, step_level and step_status are Strings, so any numeric or
     * time handling belongs to callers, and a missing value arrives as null rather than as a
     * default.
     */
    public class StepData implements Serializable {

        private String id;
        private String name;
        private String operator_id;
        private String operator_name;
        private String operator_time;
        private String sign;
        private String step_description;
        private String step_level;
        private String step_status;
        private String step_type;
        private String verify_suggest;
        /**
         * Stored on each step on its own; nothing here checks that it matches DetailData.id or any
         * other record.
         */
        private String writing_id;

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

        public String getOperator_id() {
            return operator_id;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public String getOperator_time() {
            return operator_time;
        }

        public void setOperator_time(String operator_time) {
            this.operator_time = operator_time;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getStep_description() {
            return step_description;
        }

        public void setStep_description(String step_description) {
            this.step_description = step_description;
        }

        public String getStep_level() {
            return step_level;
        }

        public void setStep_level(String step_level) {
            this.step_level = step_level;
        }

        /**
         * Returns the status text as stored, so a caller comparing it must match the exact string,
         * including case and spacing.
         */
        public String getStep_status() {
            return step_status;
        }

        public void setStep_status(String step_status) {
            this.step_status = step_status;
        }

        public String getStep_type() {
            return step_type;
        }

        public void setStep_type(String step_type) {
            this.step_type = step_type;
        }

        public String getVerify_suggest() {
            return verify_suggest;
        }

        public void setVerify_suggest(String verify_suggest) {
            this.verify_suggest = verify_suggest;
        }

        public String getWriting_id() {
            return writing_id;
        }

        /**
         * Like every setter here it overwrites the previous value without a check, so calling it
         * twice keeps only the second value.
         */
        public void setWriting_id(String writing_id) {
            this.writing_id = writing_id;
        }
    }
}
