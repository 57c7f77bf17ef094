/*
 * Reads one page of registered visiting vehicles: count is the total across pages, and list holds
 * the current page. Each row reads back the fields that NewArrangeRequest sends, except that the
 * contact comes back as a name and phone instead of an id.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆登记列表
 */
public class VehicleManageResponse extends HttpResponse {

    private int count;
    private List<VehicleManage> list;

    public int getCount() { return count; }
    public List<VehicleManage> getList() { return list; }

    /**
     * Serializable, so a row can travel in an Intent or Bundle; it has no id field.
     */
    public static class VehicleManage implements Serializable {
        private String goal;            // 来访目的
        private String plate_name;      // 车牌号
        private String contact_name;    // 联络员
        private String contact_phone;   // 联络员电话
        private String driver_name;
        private String driver_phone;
        private String register_time;   // 来访时间

        public String getGoal() { return goal; }
        public String getPlate_name() { return plate_name; }
        public String getContact_name() { return contact_name; }
        public String getContact_phone() { return contact_phone; }
        public String getDriver_name() { return driver_name; }
        public String getDriver_phone() { return driver_phone; }
        public String getRegister_time() { return register_time; }
    }
}
