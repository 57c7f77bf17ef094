/*
 * Holds one list of repair requests: a count next to the RepairItem rows. Each row implements
 * Serializable and exposes read-only getters.
 */
package com.alvedor.pcloud.ui.work.faultrepair.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 维修申请列表
 */
public class RepairListBean extends HttpResponse {

    private int count;
    private List<RepairItem> list;

    public int getCount() { return count; }
    public List<RepairItem> getList() { return list; }

    /**
     * A row carries a ready status_name for display, unlike RepairDetailBean, which keeps a raw
     * status value.
     */
    public static class RepairItem implements Serializable {
        private String id;
        private String name;
        private String creator_name;
        private String reason;
        private String created;
        private String repairman_name;
        private String status_name;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getCreator_name() { return creator_name; }
        public String getReason() { return reason; }
        public String getCreated() { return created; }
        public String getRepairman_name() { return repairman_name; }
        public String getStatus_name() { return status_name; }
    }
}
