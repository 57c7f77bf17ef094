/*
 * Collects the values sent for one draft as plain String fields. Each is written through its
 * setter and read back through its getter, with nothing converted, checked or defaulted, so every
 * field stays null until set. There is no constructor with arguments and no method that builds the
 * request from a SendDraftAduitDetailResponse.DetailData, even though many names match; a caller
 * filling it from a detail record copies each value through the setters one by one. It is
 * Serializable with no declared serialVersionUID, so the computed identifier changes whenever
 * fields or non-private methods are added, removed or renamed.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import java.io.Serializable;

/**
 * 发稿请求
 *
 * */
public class SendDraftRequest implements Serializable {

    /**
     * Identifier of the draft. No format is enforced, so an empty string and null are both
     * accepted and kept distinct.
     */
    private String id;

    private String baomiren;

    /**
     * Eight values held as text with no normalization, so "1", "true" and " 1" stay distinct
     * strings and callers must agree on one form.
     */
    private String chusheng;
    private String yueqian;
    private String hegao;
    private String baomi;
    private String shengqian;
    private String fuhao;
    private String gaizhang;
    private String hedui;

    /**
     * Paired by name with join_type but set independently; the class never checks that both are
     * present together.
     */
    private String join_id;

    private String join_type;

    private String danweidongtai;
    private String dangwugongzuo;
    private String dangzhibugongzuo;
    private String zhusong;
    /**
     * Each of these holds one String and the class has no list form for them, so several entries,
     * if sent, have to be encoded into that single text by the caller.
     */
    private String chaobao_company;
    private String chaobao_men;
    private String chaosong_company;

    private String title;
    /**
     * Seven further String values, each independent of every field above; no method relates or
     * validates them.
     */
    private String wenjianchushenren;
    private String chushiyueqianren;
    private String hegaoren;
    private String shenqianren;
    private String wenjianfuhaoren;
    private String gaizhangren;
    private String jiaoduiren;
    /**
     * The notify_ group shares names with fields of DetailData but is a separate copy, so changing
     * the request never alters a detail record, and the reverse holds as well.
     */
    private String notify_is_recovery;
    private String notify_receipt;
    private String notify_notify_receipt_id;
    private String notify_receipt_columns;
    private String notify_is_target;
    private String notify_target_year;//年份
    private String notify_target_id;//覆盖时间
    private String notify_managers;//填报领导
    /**
     * Start and end are two unrelated Strings; nothing checks that either parses as a time or that
     * the start comes first.
     */
    private String notify_start_time;
    private String notify_end_time;
    private String content;
    private String department_name;

    /**
     * A single date string. Unlike DetailData there are no year, month or day fields here to keep
     * in step with it.
     */
    private String date;
    private String writing_bottom;
    private String print_time;

    /**
     * Declared last, although their accessors come first in the class; declaration order has no
     * effect on behaviour.
     */
    private String yinfa_type;
    private String writing_bottom_department;

    public String getWriting_bottom_department() {
        return writing_bottom_department;
    }

    public void setWriting_bottom_department(String writing_bottom_department) {
        this.writing_bottom_department = writing_bottom_department;
    }

    public String getYinfa_type() {
        return yinfa_type;
    }
    /**
     * Overwrites any earlier value, and passing null clears it back to the unset state.
     */
    public void setYinfa_type(String yinfa_type) {
        this.yinfa_type = yinfa_type;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaomiren() {
        return baomiren;
    }

    public void setBaomiren(String baomiren) {
        this.baomiren = baomiren;
    }

    public String getChusheng() {
        return chusheng;
    }

    public void setChusheng(String chusheng) {
        this.chusheng = chusheng;
    }

    public String getYueqian() {
        return yueqian;
    }

    public void setYueqian(String yueqian) {
        this.yueqian = yueqian;
    }

    public String getHegao() {
        return hegao;
    }

    public void setHegao(String hegao) {
        this.hegao = hegao;
    }

    public String getBaomi() {
        return baomi;
    }

    public void setBaomi(String baomi) {
        this.baomi = baomi;
    }

    public String getShengqian() {
        return shengqian;
    }

    public void setShengqian(String shengqian) {
        this.shengqian = shengqian;
    }

    public String getFuhao() {
        return fuhao;
    }

    public void setFuhao(String fuhao) {
        this.fuhao = fuhao;
    }

    public String getGaizhang() {
        return gaizhang;
    }

    public void setGaizhang(String gaizhang) {
        this.gaizhang = gaizhang;
    }

    public String getHedui() {
        return hedui;
    }

    public void setHedui(String hedui) {
        this.hedui = hedui;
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

    public String getDanweidongtai() {
        return danweidongtai;
    }

    public void setDanweidongtai(String danweidongtai) {
        this.danweidongtai = danweidongtai;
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

    public String getZhusong() {
        return zhusong;
    }

    public void setZhusong(String zhusong) {
        this.zhusong = zhusong;
    }

    public String getChaobao_company() {
        return chaobao_company;
    }

    public void setChaobao_company(String chaobao_company) {
        this.chaobao_company = chaobao_company;
    }

    public String getChaobao_men() {
        return chaobao_men;
    }

    public void setChaobao_men(String chaobao_men) {
        this.chaobao_men = chaobao_men;
    }

    public String getChaosong_company() {
        return chaosong_company;
    }

    public void setChaosong_company(String chaosong_company) {
        this.chaosong_company = chaosong_company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWenjianchushenren() {
        return wenjianchushenren;
    }

    public void setWenjianchushenren(String wenjianchushenren) {
        this.wenjianchushenren = wenjianchushenren;
    }

    public String getChushiyueqianren() {
        return chushiyueqianren;
    }

    public void setChushiyueqianren(String chushiyueqianren) {
        this.chushiyueqianren = chushiyueqianren;
    }

    public String getHegaoren() {
        return hegaoren;
    }

    public void setHegaoren(String hegaoren) {
        this.hegaoren = hegaoren;
    }

    public String getShenqianren() {
        return shenqianren;
    }

    public void setShenqianren(String shenqianren) {
        this.shenqianren = shenqianren;
    }

    public String getWenjianfuhaoren() {
        return wenjianfuhaoren;
    }

    public void setWenjianfuhaoren(String wenjianfuhaoren) {
        this.wenjianfuhaoren = wenjianfuhaoren;
    }

    public String getGaizhangren() {
        return gaizhangren;
    }

    public void setGaizhangren(String gaizhangren) {
        this.gaizhangren = gaizhangren;
    }

    public String getJiaoduiren() {
        return jiaoduiren;
    }

    public void setJiaoduiren(String jiaoduiren) {
        this.jiaoduiren = jiaoduiren;
    }

    public String getNotify_is_recovery() {
        return notify_is_recovery;
    }

    public void setNotify_is_recovery(String notify_is_recovery) {
        this.notify_is_recovery = notify_is_recovery;
    }

    public String getNotify_receipt() {
        return notify_receipt;
    }

    public void setNotify_receipt(String notify_receipt) {
        this.notify_receipt = notify_receipt;
    }

    public String getNotify_notify_receipt_id() {
        return notify_notify_receipt_id;
    }

    public void setNotify_notify_receipt_id(String notify_notify_receipt_id) {
        this.notify_notify_receipt_id = notify_notify_receipt_id;
    }

    public String getNotify_receipt_columns() {
        return notify_receipt_columns;
    }

    public void setNotify_receipt_columns(String notify_receipt_columns) {
        this.notify_receipt_columns = notify_receipt_columns;
    }

    public String getNotify_is_target() {
        return notify_is_target;
    }

    /**
     * Stores the text as given, so any value a caller treats as a switch has to be written in the
     * exact form the receiver expects.
     */
    public void setNotify_is_target(String notify_is_target) {
        this.notify_is_target = notify_is_target;
    }

    public String getNotify_target_year() {
        return notify_target_year;
    }

    public void setNotify_target_year(String notify_target_year) {
        this.notify_target_year = notify_target_year;
    }

    public String getNotify_target_id() {
        return notify_target_id;
    }

    public void setNotify_target_id(String notify_target_id) {
        this.notify_target_id = notify_target_id;
    }

    public String getNotify_managers() {
        return notify_managers;
    }

    public void setNotify_managers(String notify_managers) {
        this.notify_managers = notify_managers;
    }

    public String getNotify_start_time() {
        return notify_start_time;
    }

    public void setNotify_start_time(String notify_start_time) {
        this.notify_start_time = notify_start_time;
    }

    public String getNotify_end_time() {
        return notify_end_time;
    }

    public void setNotify_end_time(String notify_end_time) {
        this.notify_end_time = notify_end_time;
    }

    public String getContent() {
        return content;
    }

    /**
     * Content is kept whole as one String, with no length limit, trimming or escaping applied
     * here.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWriting_bottom() {
        return writing_bottom;
    }

    public void setWriting_bottom(String writing_bottom) {
        this.writing_bottom = writing_bottom;
    }

    public String getPrint_time() {
        return print_time;
    }

    /**
     * Last setter of the class. It overwrites print_time with no parsing, so any text, empty
     * included, is stored and returned unchanged by getPrint_time.
     */
    public void setPrint_time(String print_time) {
        this.print_time = print_time;
    }
}
