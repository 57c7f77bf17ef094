/*
 * Holds one funding application as plain text and list fields: a manager_id plus five lists, each
 * holding one of the inner record types. Each inner record's fields have the same names as the
 * keys in the sample shape in the class comment. Getters and setters only store and return values,
 * so nothing here parses, checks, copies or computes anything. The inner classes are non-static,
 * so every record is tied to an enclosing FundingApplyRequest and must be created through one, as
 * in request.new JieKuan(). Field names match the sample keys character for character, so renaming
 * a field breaks that match.
 */
package com.alvedor.pcloud.ui.work.fundingmanage.mode;

import java.util.List;

/**
 * Outer holder; all six fields start as null. Reading a list before its setter has run gives null,
 * not an empty list.
 */
public class FundingApplyRequest {

    /**
     * manager_id :
     * bxd : [{"bx_first_jbr":"","bx_second_jbr":"","bx_big_money_amount":"","bx_money_amount":"","bx_content":"","bx_jf_category":"","bx_mark":"","bx_date_reimbur":"","bx_accounting_head":"","bx_leadership_head":"","bx_composite_head":"","bx_auditor_head":"","bx_voucher":""}]
     * jfsqd : [{"jf_date_application":"","jf_jbr":"","jf_purpose":"","jf_money_amount":"","jf_big_money_amount":"","jf_department_head":"","jf_lien":"","jf_remarks":""}]
     * jkd : [{"jk_date_application":"","jk_borrower":"","jk_purpose":"","jk_money_amount":"","jk_big_money_amount":"","jk_explain":""}]
     * cxsp : [{"cx_leadership_head":"","cx_personnels":"","cx_department_head":"","cx_remarks":"","cx_zhiwu":"","cx_s_time":"","cx_e_time":"","cx_place":"","cx_cause":"","application":""}]
     * lfbxd : [{"lf_bx":"","lf_cy":"","lf_s_time1":"","lf_e_time1":"","lf_cw_cw_head":"","lf_borrow":"","lf_s_place1":"","lf_e_place1":"","lf_cause":"","lf_money_amount":"","lf_big_money_amount":"","lf_department_head":"","lf_remarks":"","lf_days":"","lf_aircra_fee":"","lf_train_fee":"","lf_bus_fee":"","lf_fare_fee":"","lf_acc_fee":"","lf_luggage_fee":"","lf_other_fee":"","lf_food_allowance":""}]
     */

    private String manager_id;
    /**
     * Each list is stored exactly as passed and none is created here. Any of them may be null,
     * empty, or hold several records of the same kind, and no limit on the count is enforced.
     */
    private List<BaoXiaoDan> bxd;
    private List<JingFeiShenQing> jfsqd;
    private List<JieKuan> jkd;
    private List<ChuChai> cxsp;
    /**
     * The element types are declared in the same order as the keys in the sample. Field order has
     * no effect on the accessors, which are paired with their fields by name.
     */
    private List<ChaiLvFei> lfbxd;

    /**
     * Returns manager_id exactly as stored; it stays null until setManager_id writes it.
     */
    public String getManager_id() {
        return manager_id;
    }

    /**
     * Overwrites without any check, so an empty string, null or any other text is accepted as the
     * id.
     */
    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the result
     * changes this request's contents directly.
     */
    public List<BaoXiaoDan> getBxd() {
        return bxd;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too. Passing null clears the field.
     */
    public void setBxd(List<BaoXiaoDan> bxd) {
        this.bxd = bxd;
    }

    public List<JingFeiShenQing> getJfsqd() {
        return jfsqd;
    }

    public void setJfsqd(List<JingFeiShenQing> jfsqd) {
        this.jfsqd = jfsqd;
    }

    /**
     * Like the other list getters, this hands out the live reference, and it may be null if setJkd
     * was never called.
     */
    public List<JieKuan> getJkd() {
        return jkd;
    }

    public void setJkd(List<JieKuan> jkd) {
        this.jkd = jkd;
    }

    public List<ChuChai> getCxsp() {
        return cxsp;
    }

    public void setCxsp(List<ChuChai> cxsp) {
        this.cxsp = cxsp;
    }

    /**
     * The lfbxd list works the same way as the others: it is held by reference, it is not copied,
     * and it is never null-checked.
     */
    public List<ChaiLvFei> getLfbxd() {
        return lfbxd;
    }

    public void setLfbxd(List<ChaiLvFei> lfbxd) {
        this.lfbxd = lfbxd;
    }

    /**
     * Record for the bxd list: thirteen String fields, each with one getter and one setter. It is
     * non-static, so each instance holds a hidden reference to its enclosing request and cannot be
     * created without one.
     */
    public class BaoXiaoDan {
        /**
         * bx_first_jbr :
         * bx_second_jbr :
         * bx_big_money_amount :
         * bx_money_amount :
         * bx_content :
         * bx_jf_category :
         * bx_mark :
         * bx_date_reimbur :
         * bx_accounting_head :
         * bx_leadership_head :
         * bx_composite_head :
         * bx_auditor_head :
         * bx_voucher :
         */

        private String bx_first_jbr;
        private String bx_second_jbr;
        /**
         * bx_big_money_amount and bx_money_amount are independent strings. Nothing here keeps them
         * consistent, so a caller that sets one must set the other itself.
         */
        private String bx_big_money_amount;
        private String bx_money_amount;
        private String bx_content;
        private String bx_jf_category;
        private String bx_mark;
        /**
         * The date is kept as raw text with no format enforced. An empty string and null are both
         * accepted and stay distinct.
         */
        private String bx_date_reimbur;
        private String bx_accounting_head;
        private String bx_leadership_head;
        private String bx_composite_head;
        private String bx_auditor_head;
        private String bx_voucher;

        /**
         * Accessors are declared in a different order from the fields. The order has no effect,
         * since each pair is matched to its field by name.
         */
        public String getBx_date_reimbur() {
            return bx_date_reimbur;
        }

        public void setBx_date_reimbur(String bx_date_reimbur) {
            this.bx_date_reimbur = bx_date_reimbur;
        }

        public String getBx_voucher() {
            return bx_voucher;
        }

        public void setBx_voucher(String bx_voucher) {
            this.bx_voucher = bx_voucher;
        }

        public String getBx_money_amount() {
            return bx_money_amount;
        }

        public void setBx_money_amount(String bx_money_amount) {
            this.bx_money_amount = bx_money_amount;
        }

        public String getBx_big_money_amount() {
            return bx_big_money_amount;
        }

        public void setBx_big_money_amount(String bx_big_money_amount) {
            this.bx_big_money_amount = bx_big_money_amount;
        }

        public String getBx_content() {
            return bx_content;
        }

        public void setBx_content(String bx_content) {
            this.bx_content = bx_content;
        }

        public String getBx_jf_category() {
            return bx_jf_category;
        }

        public void setBx_jf_category(String bx_jf_category) {
            this.bx_jf_category = bx_jf_category;
        }

        /**
         * Each of the head fields is an independent string; setting one never changes another.
         */
        public String getBx_leadership_head() {
            return bx_leadership_head;
        }

        public void setBx_leadership_head(String bx_leadership_head) {
            this.bx_leadership_head = bx_leadership_head;
        }

        public String getBx_first_jbr() {
            return bx_first_jbr;
        }

        public void setBx_first_jbr(String bx_first_jbr) {
            this.bx_first_jbr = bx_first_jbr;
        }

        public String getBx_second_jbr() {
            return bx_second_jbr;
        }

        public void setBx_second_jbr(String bx_second_jbr) {
            this.bx_second_jbr = bx_second_jbr;
        }

        public String getBx_mark() {
            return bx_mark;
        }

        public void setBx_mark(String bx_mark) {
            this.bx_mark = bx_mark;
        }

        public String getBx_auditor_head() {
            return bx_auditor_head;
        }

        public void setBx_auditor_head(String bx_auditor_head) {
            this.bx_auditor_head = bx_auditor_head;
        }

        public String getBx_composite_head() {
            return bx_composite_head;
        }

        public void setBx_composite_head(String bx_composite_head) {
            this.bx_composite_head = bx_composite_head;
        }

        public String getBx_accounting_head() {
            return bx_accounting_head;
        }

        public void setBx_accounting_head(String bx_accounting_head) {
            this.bx_accounting_head = bx_accounting_head;
        }
    }

    /**
     * Record for the jfsqd list, with eight String fields. It follows the same non-static rule as
     * the other records, and every value, including the amounts, is stored unparsed.
     */
    public class JingFeiShenQing {
        /**
         * jf_date_application :
         * jf_jbr :
         * jf_purpose :
         * jf_money_amount :
         * jf_big_money_amount :
         * jf_department_head :
         * jf_lien :
         * jf_remarks :
         */

        private String jf_date_application;
        private String jf_jbr;
        private String jf_purpose;
        /**
         * The amount is kept as text: for example "120.50" stays the string "120.50". Doing
         * arithmetic on it means the caller must parse it, which fails on empty or malformed text.
         */
        private String jf_money_amount;
        private String jf_big_money_amount;
        private String jf_department_head;
        private String jf_lien;
        private String jf_remarks;

        public String getJf_date_application() {
            return jf_date_application;
        }

        public void setJf_date_application(String jf_date_application) {
            this.jf_date_application = jf_date_application;
        }

        public String getJf_purpose() {
            return jf_purpose;
        }

        public void setJf_purpose(String jf_purpose) {
            this.jf_purpose = jf_purpose;
        }

        public String getJf_money_amount() {
            return jf_money_amount;
        }

        public void setJf_money_amount(String jf_money_amount) {
            this.jf_money_amount = jf_money_amount;
        }

        public String getJf_big_money_amount() {
            return jf_big_money_amount;
        }

        public void setJf_big_money_amount(String jf_big_money_amount) {
            this.jf_big_money_amount = jf_big_money_amount;
        }

        public String getJf_department_head() {
            return jf_department_head;
        }

        public void setJf_department_head(String jf_department_head) {
            this.jf_department_head = jf_department_head;
        }

        /**
         * jf_jbr is a plain string; no lookup or format rule is applied when it is read or
         * written.
         */
        public String getJf_jbr() {
            return jf_jbr;
        }

        public void setJf_jbr(String jf_jbr) {
            this.jf_jbr = jf_jbr;
        }

        public String getJf_lien() {
            return jf_lien;
        }

        public void setJf_lien(String jf_lien) {
            this.jf_lien = jf_lien;
        }

        public String getJf_remarks() {
            return jf_remarks;
        }

        public void setJf_remarks(String jf_remarks) {
            this.jf_remarks = jf_remarks;
        }
    }

    /**
     * Record for the jkd list, with six String fields and their accessors. It holds no reference
     * to the other records, so linking a JieKuan to any other record is left to the caller.
     */
    public class JieKuan {
        /**
         * jk_date_application :
         * jk_borrower :
         * jk_purpose :
         * jk_money_amount :
         * jk_big_money_amount :
         * jk_explain :
         */

        private String jk_date_application;
        /**
         * jk_borrower is free text; no identifier format or lookup is applied.
         */
        private String jk_borrower;
        private String jk_purpose;
        private String jk_money_amount;
        private String jk_big_money_amount;
        private String jk_explain;

        public String getJk_date_application() {
            return jk_date_application;
        }

        public void setJk_date_application(String jk_date_application) {
            this.jk_date_application = jk_date_application;
        }

        public String getJk_purpose() {
            return jk_purpose;
        }

        public void setJk_purpose(String jk_purpose) {
            this.jk_purpose = jk_purpose;
        }

        public String getJk_money_amount() {
            return jk_money_amount;
        }

        public void setJk_money_amount(String jk_money_amount) {
            this.jk_money_amount = jk_money_amount;
        }

        public String getJk_big_money_amount() {
            return jk_big_money_amount;
        }

        public void setJk_big_money_amount(String jk_big_money_amount) {
            this.jk_big_money_amount = jk_big_money_amount;
        }

        public String getJk_explain() {
            return jk_explain;
        }

        public void setJk_explain(String jk_explain) {
            this.jk_explain = jk_explain;
        }

        public String getJk_borrower() {
            return jk_borrower;
        }

        public void setJk_borrower(String jk_borrower) {
            this.jk_borrower = jk_borrower;
        }

    }

    /**
     * Record for the cxsp list, with ten String fields. The start and end times are separate
     * strings, and nothing here checks that cx_s_time comes before cx_e_time.
     */
    public class ChuChai {
        /**
         * cx_leadership_head :
         * cx_personnels :
         * cx_department_head :
         * cx_remarks :
         * cx_zhiwu :
         * cx_s_time :
         * cx_e_time :
         * cx_place :
         * cx_cause :
         * application :
         */

        private String cx_leadership_head;
        private String cx_personnels;
        private String cx_department_head;
        private String cx_remarks;
        private String cx_zhiwu;
        private String cx_s_time;
        private String cx_e_time;
        private String cx_place;
        private String cx_cause;
        /**
         * Unlike its siblings, this field has no cx_ prefix. Its name matches the application key
         * in the sample, so adding a prefix would break that match.
         */
        private String application;

        /**
         * The getter and setter keep the unprefixed name as well, getApplication and
         * setApplication.
         */
        public String getApplication() {
            return application;
        }

        public void setApplication(String application) {
            this.application = application;
        }

        public String getCx_zhiwu() {
            return cx_zhiwu;
        }

        public void setCx_zhiwu(String cx_zhiwu) {
            this.cx_zhiwu = cx_zhiwu;
        }

        public String getCx_cause() {
            return cx_cause;
        }

        public void setCx_cause(String cx_cause) {
            this.cx_cause = cx_cause;
        }

        public String getCx_place() {
            return cx_place;
        }

        public void setCx_place(String cx_place) {
            this.cx_place = cx_place;
        }

        public String getCx_s_time() {
            return cx_s_time;
        }

        public void setCx_s_time(String cx_s_time) {
            this.cx_s_time = cx_s_time;
        }

        public String getCx_e_time() {
            return cx_e_time;
        }

        public void setCx_e_time(String cx_e_time) {
            this.cx_e_time = cx_e_time;
        }

        public String getCx_personnels() {
            return cx_personnels;
        }

        public void setCx_personnels(String cx_personnels) {
            this.cx_personnels = cx_personnels;
        }

        public String getCx_department_head() {
            return cx_department_head;
        }

        public void setCx_department_head(String cx_department_head) {
            this.cx_department_head = cx_department_head;
        }

        public String getCx_leadership_head() {
            return cx_leadership_head;
        }

        public void setCx_leadership_head(String cx_leadership_head) {
            this.cx_leadership_head = cx_leadership_head;
        }

        public String getCx_remarks() {
            return cx_remarks;
        }

        public void setCx_remarks(String cx_remarks) {
            this.cx_remarks = cx_remarks;
        }
    }

    /**
     * Record for the lfbxd list: twenty-two String fields, the largest of the five records. It has
     * separate fee fields alongside lf_money_amount, but nothing here adds up the fees or checks
     * the total against them.
     */
    public class ChaiLvFei {
        /**
         * lf_bx :
         * lf_cy :
         * lf_s_time1 :
         * lf_e_time1 :
         * lf_cw_cw_head :
         * lf_borrow :
         * lf_s_place1 :
         * lf_e_place1 :
         * lf_cause :
         * lf_money_amount :
         * lf_big_money_amount :
         * lf_department_head :
         * lf_remarks :
         * lf_days :
         * lf_aircra_fee :
         * lf_train_fee :
         * lf_bus_fee :
         * lf_fare_fee :
         * lf_acc_fee :
         * lf_luggage_fee :
         * lf_other_fee :
         * lf_food_allowance :
         */

        private String lf_bx;
        private String lf_cy;
        /**
         * The time and place fields end in 1, as the sample keys do. This class has only one
         * start/end pair of each.
         */
        private String lf_s_time1;
        private String lf_e_time1;
        /**
         * lf_cw_cw_head repeats cw in its name, exactly as the sample key does, so the spelling
         * has to stay as it is.
         */
        private String lf_cw_cw_head;
        private String lf_borrow;
        private String lf_s_place1;
        private String lf_e_place1;
        private String lf_cause;
        private String lf_money_amount;
        private String lf_big_money_amount;
        private String lf_department_head;
        private String lf_remarks;
        /**
         * The day count is held as text, for example "3" rather than the int 3. Nothing relates it
         * to the two time fields.
         */
        private String lf_days;
        /**
         * Each fee field from here to lf_food_allowance is free text. A total built from them, for
         * example "200" plus "50" giving 250, has to be computed by the caller after parsing each
         * non-empty value.
         */
        private String lf_aircra_fee;
        private String lf_train_fee;
        private String lf_bus_fee;
        private String lf_fare_fee;
        private String lf_acc_fee;
        private String lf_luggage_fee;
        private String lf_other_fee;
        private String lf_food_allowance;

        public String getLf_cause() {
            return lf_cause;
        }

        public void setLf_cause(String lf_cause) {
            this.lf_cause = lf_cause;
        }

        public String getLf_s_time1() {
            return lf_s_time1;
        }

        public void setLf_s_time1(String lf_s_time1) {
            this.lf_s_time1 = lf_s_time1;
        }

        public String getLf_e_time1() {
            return lf_e_time1;
        }

        public void setLf_e_time1(String lf_e_time1) {
            this.lf_e_time1 = lf_e_time1;
        }

        public String getLf_s_place1() {
            return lf_s_place1;
        }

        public void setLf_s_place1(String lf_s_place1) {
            this.lf_s_place1 = lf_s_place1;
        }

        public String getLf_e_place1() {
            return lf_e_place1;
        }

        public void setLf_e_place1(String lf_e_place1) {
            this.lf_e_place1 = lf_e_place1;
        }

        public String getLf_days() {
            return lf_days;
        }

        public void setLf_days(String lf_days) {
            this.lf_days = lf_days;
        }

        public String getLf_food_allowance() {
            return lf_food_allowance;
        }

        public void setLf_food_allowance(String lf_food_allowance) {
            this.lf_food_allowance = lf_food_allowance;
        }

        public String getLf_aircra_fee() {
            return lf_aircra_fee;
        }

        public void setLf_aircra_fee(String lf_aircra_fee) {
            this.lf_aircra_fee = lf_aircra_fee;
        }

        public String getLf_train_fee() {
            return lf_train_fee;
        }

        public void setLf_train_fee(String lf_train_fee) {
            this.lf_train_fee = lf_train_fee;
        }

        public String getLf_bus_fee() {
            return lf_bus_fee;
        }

        public void setLf_bus_fee(String lf_bus_fee) {
            this.lf_bus_fee = lf_bus_fee;
        }

        public String getLf_fare_fee() {
            return lf_fare_fee;
        }

        public void setLf_fare_fee(String lf_fare_fee) {
            this.lf_fare_fee = lf_fare_fee;
        }

        public String getLf_acc_fee() {
            return lf_acc_fee;
        }

        public void setLf_acc_fee(String lf_acc_fee) {
            this.lf_acc_fee = lf_acc_fee;
        }

        public String getLf_luggage_fee() {
            return lf_luggage_fee;
        }

        public void setLf_luggage_fee(String lf_luggage_fee) {
            this.lf_luggage_fee = lf_luggage_fee;
        }

        public String getLf_other_fee() {
            return lf_other_fee;
        }

        public void setLf_other_fee(String lf_other_fee) {
            this.lf_other_fee = lf_other_fee;
        }

        /**
         * lf_money_amount is returned as stored and is never derived from the fee fields, so it
         * can disagree with their sum.
         */
        public String getLf_money_amount() {
            return lf_money_amount;
        }

        public void setLf_money_amount(String lf_money_amount) {
            this.lf_money_amount = lf_money_amount;
        }

        public String getLf_big_money_amount() {
            return lf_big_money_amount;
        }

        public void setLf_big_money_amount(String lf_big_money_amount) {
            this.lf_big_money_amount = lf_big_money_amount;
        }

        public String getLf_department_head() {
            return lf_department_head;
        }

        public void setLf_department_head(String lf_department_head) {
            this.lf_department_head = lf_department_head;
        }

        public String getLf_remarks() {
            return lf_remarks;
        }

        public void setLf_remarks(String lf_remarks) {
            this.lf_remarks = lf_remarks;
        }

        public String getLf_cw_cw_head() {
            return lf_cw_cw_head;
        }

        public void setLf_cw_cw_head(String lf_cw_cw_head) {
            this.lf_cw_cw_head = lf_cw_cw_head;
        }

        public String getLf_borrow() {
            return lf_borrow;
        }

        public void setLf_borrow(String lf_borrow) {
            this.lf_borrow = lf_borrow;
        }


        /**
         * The lf_bx and lf_cy accessors come last even though their fields are declared first;
         * position does not matter to the name-based pairing.
         */
        public String getLf_bx() {
            return lf_bx;
        }

        public void setLf_bx(String lf_bx) {
            this.lf_bx = lf_bx;
        }

        public String getLf_cy() {
            return lf_cy;
        }

        /**
         * Last setter of the class. Like every setter here, it overwrites with no check, so
         * passing null erases the previous value.
         */
        public void setLf_cy(String lf_cy) {
            this.lf_cy = lf_cy;
        }

    }
}
