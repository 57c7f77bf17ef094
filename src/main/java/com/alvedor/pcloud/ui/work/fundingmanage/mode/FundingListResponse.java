/*
 * Decoded reply for a page of funding applications or approvals: a total count and the list of
 * rows, read through getters only.
 */
package com.alvedor.pcloud.ui.work.fundingmanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 经费申请/审批列表
 */
public class FundingListResponse extends HttpResponse {

    /**
     * count is a primitive int, so a reply without it reads as 0, never null; the rows themselves
     * come only from list.
     */
    private int count;
    private List<FundingItem> list;

    public int getCount() { return count; }
    public List<FundingItem> getList() { return list; }

    /**
     * status is already display text here, unlike the wait/accept/refuse codes kept in the detail
     * models.
     */
    public static class FundingItem implements Serializable {
        private String id;
        private String id_number;   //编号
        private String department;
        private String applicant;
        private String created;
        private String status;      //状态（文字）

        public String getId() { return id; }
        public String getId_number() { return id_number; }
        public String getDepartment() { return department; }
        public String getApplicant() { return applicant; }
        public String getCreated() { return created; }
        public String getStatus() { return status; }
    }
}
