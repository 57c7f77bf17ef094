/*
 * Models a list of received file records as plain data holders. The outer response carries a total
 * count and a list of ReceiveFile entries. Each entry nests one Company and one Writing, and each
 * Writing nests one Header. Every class only stores and returns values through paired getters and
 * setters, with no parsing, validation or defaulting, so readers get back exactly what was set,
 * null included. Almost every scalar is a String, leaving any conversion to the code that reads
 * these objects, and the nested types are non-static inner classes, so each instance is bound to
 * an enclosing ReceiveFileListResponse.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits whatever state HttpResponse holds, and Java serialization writes that state only if
 * HttpResponse is itself Serializable. No serialVersionUID is declared, so Java derives one from
 * the class structure. Adding, removing or renaming a field therefore changes it, and earlier
 * serialized forms no longer read back.
 */
public class ReceiveFileListResponse extends HttpResponse implements Serializable {

    /**
     * A primitive int, so it reads 0 rather than null when never set. It is stored apart from
     * list, and nothing here keeps it equal to list.size(): a count of 25 with a list of 10
     * entries is kept as is.
     */
    private int count;
    /**
     * Stays null until setList is called, so callers must check for null before iterating. An
     * empty list and an absent list are different states here. Serializing the response works only
     * if the runtime List implementation behind this field is serializable.
     */
    private List<ReceiveFile> list;

    public int getCount() {
        return count;
    }

    /**
     * Accepts any int, including zero or negative values, with no range check.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored reference itself, so adding or removing entries through the returned list
     * changes this response's contents for every other reader.
     */
    public List<ReceiveFile> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object as given, so later changes the caller makes to that list show
     * through getList.
     */
    public void setList(List<ReceiveFile> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so each instance carries a hidden reference to its enclosing
     * ReceiveFileListResponse. Code outside this class must create one with response.new
     * ReceiveFile(), and serializing a ReceiveFile also writes that enclosing response. The class
     * does not override equals or hashCode, so two entries with the same id are still unequal and
     * a Set keeps both.
     */
    public class ReceiveFile implements Serializable
    {
        /**
         * Field names keep their underscores. Each accessor pair follows the bean pattern of get
         * or set plus the name with its first letter raised, e.g. company_id gives getCompany_id,
         * which bean introspection reports as the property company_id.
         */
        private String chuanyue;
        /**
         * Set separately from company_id below. Nothing here checks that company.getId() matches
         * company_id, so the two can disagree if only one is updated.
         */
        private Company company;
        private String company_id;
        private String confidentiality_level;
        /**
         * A String, unlike the outer int count of the same name. A value such as "3" must be
         * parsed by the reader, who must also allow for null.
         */
        private String count;
        /**
         * Kept as text with no format enforced, so readers that parse it as a date need their own
         * error handling.
         */
        private String created;
        private String creator_id;
        private String creator_name;
        /**
         * year, month and day are separate strings beside created. No code here derives one from
         * another or keeps them consistent with created.
         */
        private String day;
        private String emergency;
        private String emergency_level;
        private String emergency_type;
        /**
         * The only identifier on the entry. The nested Company and Writing carry their own id
         * fields, which are not tied to this one.
         */
        private String id;
        private String is_ducha;
        private String is_remind;
        private String level;
        private String month;
        private String no;
        private String notify_id;
        private String number;
        private String pishi;
        private String receipt_chuanyue;
        private String receipt_file;
        private String secret_level;
        /**
         * status and status_step are independent strings with no set of allowed values checked
         * here, so any text, or null, is stored.
         */
        private String status;
        private String status_step;
        private String time_limit;
        private String title;
        /**
         * Null until setWriting is called, so chained calls such as getWriting().getTitle() need a
         * null check first.
         */
        private Writing writing;
        private String year;

        public String getChuanyue() {
            return chuanyue;
        }

        public void setChuanyue(String chuanyue) {
            this.chuanyue = chuanyue;
        }

        public Company getCompany() {
            return company;
        }

        /**
         * Stores the given Company reference, so later changes made to that Company object show
         * through this entry.
         */
        public void setCompany(Company company) {
            this.company = company;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getConfidentiality_level() {
            return confidentiality_level;
        }

        public void setConfidentiality_level(String confidentiality_level) {
            this.confidentiality_level = confidentiality_level;
        }

        public String getCount() {
            return count;
        }

        /**
         * Stores the text unchanged; it is not parsed or compared with the outer count.
         */
        public void setCount(String count) {
            this.count = count;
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

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getEmergency() {
            return emergency;
        }

        public void setEmergency(String emergency) {
            this.emergency = emergency;
        }

        public String getEmergency_level() {
            return emergency_level;
        }

        public void setEmergency_level(String emergency_level) {
            this.emergency_level = emergency_level;
        }

        public String getEmergency_type() {
            return emergency_type;
        }

        public void setEmergency_type(String emergency_type) {
            this.emergency_type = emergency_type;
        }

        /**
         * May return null if the entry was never given an id.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_ducha() {
            return is_ducha;
        }

        public void setIs_ducha(String is_ducha) {
            this.is_ducha = is_ducha;
        }

        public String getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(String is_remind) {
            this.is_remind = is_remind;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getNotify_id() {
            return notify_id;
        }

        public void setNotify_id(String notify_id) {
            this.notify_id = notify_id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPishi() {
            return pishi;
        }

        public void setPishi(String pishi) {
            this.pishi = pishi;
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

        public String getSecret_level() {
            return secret_level;
        }

        public void setSecret_level(String secret_level) {
            this.secret_level = secret_level;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_step() {
            return status_step;
        }

        public void setStatus_step(String status_step) {
            this.status_step = status_step;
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

        public Writing getWriting() {
            return writing;
        }

        /**
         * Stores the reference without copying, so the Writing and this entry share changes made
         * later to that object.
         */
        public void setWriting(Writing writing) {
            this.writing = writing;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Declared inside the response rather than inside ReceiveFile, so a Company is bound to an
     * enclosing response, not to the entry that holds it. Like the other inner classes, it needs
     * an enclosing instance to be created.
     */
    public class Company implements Serializable
    {
        private String created;
        /**
         * Set independently of ReceiveFile.company_id; no code links the two.
         */
        private String id;
        private String manager_id;
        private String name;
        /**
         * Held as text, so string comparison puts "10" before "9". Convert it to a number before
         * using it for numeric ordering.
         */
        private String order_no;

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

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }

    /**
     * The largest nested holder, reached through ReceiveFile.getWriting(). It is also an inner
     * class of the response, with the same creation and serialization rules as ReceiveFile.
     */
    public class Writing implements Serializable
    {
        private String chaobao;
        private String chaosong;
        /**
         * Stored independently of ReceiveFile.company_id and Company.id. Nothing here checks that
         * they agree.
         */
        private String company_id;
        private String content;
        private String created;
        private String creator_id;
        private String dangwugongzuo;
        private String dangzhibugongzuo;
        private String danweidongtai;
        /**
         * date sits beside year, month, day and created as separate strings. None is derived from
         * the others here.
         */
        private String date;
        private String day;
        private String department_id;
        private String department_name;
        /**
         * Set separately from header_id below. As with company and company_id, the two can
         * disagree if only one is updated.
         */
        private Header header;
        private String header_id;
        private String id;
        private String join_id;
        private String join_type;
        private String month;
        private String notify_content;
        /**
         * notify_start_time and notify_end_time are plain strings. Nothing here checks that the
         * start comes before the end or that either parses as a time.
         */
        private String notify_end_time;
        private String notify_is_recovery;
        private String notify_is_target;
        private String notify_managers;
        /**
         * The field name is used exactly as it stands by its getter and setter. Renaming it
         * changes the bean property name, not just the Java field.
         */
        private String notify_notify_receipt_id;
        private String notify_receipt;
        private String notify_receipt_columns;
        private String notify_start_time;
        private String notify_target_id;
        private String notify_target_year;
        /**
         * number and writing_num are separate strings. Neither setter updates the other.
         */
        private String number;
        /**
         * A path string stored as given, with no check that it exists or is well formed.
         */
        private String pdf_path;
        private String print_time;
        private String qianfa;
        private String qianfaren_id;
        private String show_qianfaren;
        private String status;
        private String status_step;
        private String step_type;
        private String title;
        private String writing_bottom;
        private String writing_num;
        private String year;
        private String zhang;
        private String zhusong;

        /**
         * Declared ahead of the other accessors, out of field order; accessor order has no effect
         * on behaviour.
         */
        public String getPdf_path() {
            return pdf_path;
        }

        /**
         * Accepts null or empty text unchanged, so callers that open the path must check it first.
         */
        public void setPdf_path(String pdf_path) {
            this.pdf_path = pdf_path;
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

        public Header getHeader() {
            return header;
        }

        public void setHeader(Header header) {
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

        public String getNotify_receipt_columns() {
            return notify_receipt_columns;
        }

        public void setNotify_receipt_columns(String notify_receipt_columns) {
            this.notify_receipt_columns = notify_receipt_columns;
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

        public String getQianfa() {
            return qianfa;
        }

        public void setQianfa(String qianfa) {
            this.qianfa = qianfa;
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

        public String getStatus_step() {
            return status_step;
        }

        public void setStatus_step(String status_step) {
            this.status_step = status_step;
        }

        /**
         * step_type is a third status-like string beside status and status_step, each set and read
         * independently.
         */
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

    }

    /**
     * Reached through Writing.getHeader(). It is another inner class of the response, so it too
     * needs an enclosing ReceiveFileListResponse to be created.
     */
    public class Header implements Serializable
    {
        /**
         * Not linked to Writing.company_id or ReceiveFile.company_id. Each copy is set on its own.
         */
        private String company_id;
        /**
         * header_name and name are separate fields with separate accessors. Setting one leaves the
         * other unchanged.
         */
        private String header_name;
        private String id;
        private String name;
        /**
         * Stored as given, with no format check, like Writing.pdf_path.
         */
        private String path;
        private String type;

        /**
         * Its accessors are declared in a different order from the fields, which has no effect on
         * behaviour.
         */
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHeader_name() {
            return header_name;
        }

        public void setHeader_name(String header_name) {
            this.header_name = header_name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }
    }
}
