/*
 * Write-only model of one car in a dispatch request. Fields are set one by one with no getters,
 * and the object is collected into NewPaiCheRequest's message list, which is submitted as param.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage.mode;

import java.util.List;

/**
 * 排车调度中的一辆车
 */
public class ArrangeCarItem {

    private String number;        // 编号
    private String car_id;        // 车牌号
    private String contact_id;    // 联络员
    private String contact_phone; // 联络员电话
    private String driver;        // 司机
    private String driver_phone;  // 司机电话
    /**
     * rider holds several ids joined by commas; the caller does the joining, not this class.
     */
    private String rider;         // 乘车人（id，逗号分隔）
    private List<AddressItem> address;  // 时间地点

    public void setNumber(String number) { this.number = number; }
    public void setCar_id(String car_id) { this.car_id = car_id; }
    public void setContact_id(String contact_id) { this.contact_id = contact_id; }
    public void setContact_phone(String contact_phone) { this.contact_phone = contact_phone; }
    public void setDriver(String driver) { this.driver = driver; }
    public void setDriver_phone(String driver_phone) { this.driver_phone = driver_phone; }
    public void setRider(String rider) { this.rider = rider; }
    public void setAddress(List<AddressItem> address) { this.address = address; }

    /**
     * 时间地点
     */
    public class AddressItem {
        /**
         * AddressItem is a non-static inner class, so each instance must be created through an
         * enclosing ArrangeCarItem.
         */
        private String start;     // 出发时间
        private String address;   // 地点

        public void setStart(String start) { this.start = start; }
        public void setAddress(String address) { this.address = address; }
    }
}
