/*
 * Data bean for one Union record: flat string fields plus nested creator, department and
 * organization objects, all public and assigned directly by whatever fills them. Its only
 * behaviour is getFormatRangeDate, which converts start_time and end_time through
 * TimePartyCloudUtils and joins them into one display string, leaving out whichever end is empty.
 */
package com.alvedor.pcloud.ui.work.union.response.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.bean.BaseBean;
import com.alvedor.pcloud.utils.TimePartyCloudUtils;

public class Union extends BaseBean{

    public String id;
    public String title;
    public String content;
    /**
     * Raw time strings as received; getFormatRangeDate converts each one only when it is
     * non-empty.
     */
    public String start_time;
    public String end_time;
    public String department_id;
    public String resource_id;
    public String creator_id;
    public String activity_receipt_id;
    public String address;
    public String site_leader;
    public String organization_man;
    public String compere_name;
    public String created;
    /**
     * Nested records for the creator, department and organization; getFormatRangeDate reads none
     * of them.
     */
    public CreatorEntity creator;
    public DepartmentEntity department;
    public OrganizationEntity organization;

    /**
     * Creator's user record; last_login_ip is typed Object here, while the field of the same name
     * in OrganizationEntity is a String.
     */
    public static class CreatorEntity {

        public String id;
        public String username;
        public String job_number;
        public String name;
        public String avatar;
        public String gender;
        public String nation;
        public String position_id;
        public String dangneizhiwu;
        public String xingzhengzhiwu;
        public String xingzhengjibie;
        public String manager_role_id;
        public String department_id;
        public String company_id;
        public String political_status;
        public String email;
        public String phone;
        public String mobile;
        public String fax;
        public String sign_path;
        public String address;
        public String last_login_time;
        public Object last_login_ip;
        public String enabled;
        public String created;
    }

    public static class DepartmentEntity {

        public String id;
        public String name;
        public String company_id;
        public String created;
    }

    public static class OrganizationEntity {

        public String id;
        public String name;
        public String gender;
        public String nation;
        public String department_id;
        public String position_id;
        public String dangneizhiwu;
        public String xingzhengzhiwu;
        public String xingzhengjibie;
        public String company_id;
        public String job_number;
        public String phone;
        public String mobile;
        public String fax;
        public String address;
        public String manager_role_id;
        public String avatar;
        public String sign_path;
        public String last_cid;
        public String last_os;
        public String enabled;
        public String last_login_time;
        public String last_login_ip;
        public String email;
        public String username;
        public String created;
        public String political_status;
    }

    /**
     * Starts from an empty builder, so when both times are null or empty the result is an empty
     * string rather than null.
     */
    public String getFormatRangeDate(){
        StringBuilder rangeDate = new StringBuilder();
        if(!ObjectUtils.isEmpty(start_time)){
            rangeDate.append(TimePartyCloudUtils.getYYmmDDStringWithResponseTimeStr(start_time));
            // A dash is added only when an end time will follow: start A with end B gives "A-B",
            // but start A with an empty end gives just "A".
            if(!ObjectUtils.isEmpty(end_time)){
                rangeDate.append("-");
            }
        }
        // This check is independent of the start check, so an end time with an empty start_time
        // comes back alone, with no leading dash.
        if(!ObjectUtils.isEmpty(end_time)){
            rangeDate.append(TimePartyCloudUtils.getYYmmDDStringWithResponseTimeStr(end_time));
        }
        return rangeDate.toString();
    }
}
