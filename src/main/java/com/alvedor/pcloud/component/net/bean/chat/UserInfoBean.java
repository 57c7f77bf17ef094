/*
 * Profile bean that Gson decodes from user info JSON; it is also reused as a row in the contacts
 * and people pickers. Server fields are private and read through getters, and only some of them
 * have setters. Nested CompanyBean and DepartmentBean carry the expanded company and department
 * next to the plain id fields. selected and letter are public fields meant for local list state.
 */
package com.alvedor.pcloud.component.net.bean.chat;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;

/**
 * 用户详细资料（user/getinfo），也是通讯录和选人列表的行
 */
public class UserInfoBean extends HttpResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Every field name matches its JSON key exactly because Gson maps by name; renaming a field
     * leaves it null without any error.
     */
    private String id;
    private String name;
    private String username;
    private String mobile;
    private String phone;
    private String gender;
    private String nation;
    private String avatar;
    private String sign_path;
    private String company_id;
    private String department_id;
    /**
     * Nested company object kept beside company_id; either one is null when the response omits its
     * key.
     */
    private CompanyBean company;
    private DepartmentBean department;
    private String manager_role;
    private String political_status;
    private String dangneizhiwu;
    private String xingzhengjibie;
    private String xingzhengzhiwu;
    private String lingdaozhiwu;
    private String suoshudangzhibu_name;
    private String area_code;

    /** 选人时是否选中 */
    public boolean selected;
    /** 通讯录索引字母 */
    public String letter;

    /**
     * Getters return the strings exactly as decoded, and null when a key was absent.
     */
    public String getId() { return id; }
    public String getName() { return name; }
    public String getUsername() { return username; }
    public String getMobile() { return mobile; }
    public String getPhone() { return phone; }
    public String getGender() { return gender; }
    public String getNation() { return nation; }
    public String getAvatar() { return avatar; }
    public String getSign_path() { return sign_path; }
    public String getCompany_id() { return company_id; }
    public String getDepartment_id() { return department_id; }
    public CompanyBean getCompany() { return company; }
    public DepartmentBean getDepartment() { return department; }
    public String getManager_role() { return manager_role; }
    public String getPolitical_status() { return political_status; }
    public String getDangneizhiwu() { return dangneizhiwu; }
    public String getXingzhengjibie() { return xingzhengjibie; }
    public String getXingzhengzhiwu() { return xingzhengzhiwu; }
    public String getLingdaozhiwu() { return lingdaozhiwu; }
    public String getSuoshudangzhibu_name() { return suoshudangzhibu_name; }
    public String getArea_code() { return area_code; }

    /**
     * Only these fields can be changed from outside the class; the others are written only when
     * the object is deserialised.
     */
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public void setGender(String gender) { this.gender = gender; }
    public void setNation(String nation) { this.nation = nation; }
    public void setCompany(CompanyBean company) { this.company = company; }
    public void setDangneizhiwu(String dangneizhiwu) { this.dangneizhiwu = dangneizhiwu; }
    public void setXingzhengjibie(String xingzhengjibie) { this.xingzhengjibie = xingzhengjibie; }

    /**
     * Company entry; selected is a public field, so Gson also fills it if the JSON ever contains a
     * selected key.
     */
    public static class CompanyBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;
        private String created;
        public boolean selected;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getCreated() { return created; }
        public void setName(String name) { this.name = name; }
    }

    /**
     * Department entry with the same selected flag; unlike CompanyBean it has no setters.
     */
    public static class DepartmentBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;
        public boolean selected;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
