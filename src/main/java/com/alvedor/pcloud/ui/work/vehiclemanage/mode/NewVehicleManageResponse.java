/*
 * Reads one page of dispatch arrangements: count is the total across pages, and list holds the
 * current page of VehicleManage rows.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 派车安排列表
 */
public class NewVehicleManageResponse extends HttpResponse {

    private int count;
    private List<VehicleManage> list;

    public int getCount() { return count; }
    public List<VehicleManage> getList() { return list; }

    /**
     * Serializable, so a row can be put in an Intent or Bundle. Unlike
     * VehicleManageDetailResponse, it carries only summary fields and no per-car data.
     */
    public static class VehicleManage implements Serializable {
        private String id;
        private String objective;   // 用车目的
        private String status;      // out:外出, office:办公
        private String creator_id;
        private String created;

        public String getId() { return id; }
        public String getObjective() { return objective; }
        public String getStatus() { return status; }
        public String getCreator_id() { return creator_id; }
        public String getCreated() { return created; }
    }
}
