/*
 * Member-unit list for the institute: a count, plus rows with company, principal, phone and
 * membership period. Each row also carries a client-side selection flag.
 */
package com.alvedor.pcloud.ui.model;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 研究院会员单位列表
 */
public class InstituteListBean extends HttpResponse {

    private int count;
    private List<InstituteItem> list;

    public int getCount() { return count; }
    public List<InstituteItem> getList() { return list; }

    public static class InstituteItem {
        private String id;
        private String company_name;
        private String principal;
        private String phone;
        /**
         * Join and expiry times stay as the server's strings, and no date parsing happens here.
         */
        private String join_time;
        private String expiration_time;
        /**
         * Transient UI-only selection state that serializers honoring the modifier skip; it
         * defaults to false for every row.
         */
        private transient boolean select;

        public String getId() { return id; }
        public String getCompany_name() { return company_name; }
        public String getPrincipal() { return principal; }
        public String getPhone() { return phone; }
        public String getJoin_time() { return join_time; }
        public String getExpiration_time() { return expiration_time; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
