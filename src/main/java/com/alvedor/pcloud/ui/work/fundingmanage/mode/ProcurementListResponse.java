/*
 * Decoded reply for the procurement order lists: a total count and the rows, read through getters
 * only.
 */
package com.alvedor.pcloud.ui.work.fundingmanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 采购单列表（我的采购单、经我审核）
 */
public class ProcurementListResponse extends HttpResponse {

    /**
     * A primitive int, so it reads 0 when the reply omits it; it is held separately from list and
     * is not derived from its size.
     */
    private int count;
    private List<ProcurementItem> list;

    public int getCount() { return count; }
    public List<ProcurementItem> getList() { return list; }

    public static class ProcurementItem implements Serializable {
        private String id;
        private String number;
        private String department_name;
        private String created;
        private String creator_name;
        private String status_name;
        private String verify_name;     //审核人
        /**
         * The reviewer name arrives under verify_name in one list and under the differently
         * spelled verivy_name in the reviewed-by-me list. Both keys are kept, so the reader has to
         * take the one its list fills.
         */
        private String verivy_name;     //审核人（经我审核列表）

        public String getId() { return id; }
        public String getNumber() { return number; }
        public String getDepartment_name() { return department_name; }
        public String getCreated() { return created; }
        public String getCreator_name() { return creator_name; }
        public String getStatus_name() { return status_name; }
        public String getVerify_name() { return verify_name; }
        public String getVerivy_name() { return verivy_name; }
    }
}
