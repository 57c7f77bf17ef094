/*
 * Write-only request body for registering one visiting vehicle. Callers set each field and the
 * object is then submitted as param, with no validation here.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage.mode;

/**
 * 新增车辆登记（以 param 提交）
 */
public class NewArrangeRequest {

    private String goal;           // 来访目的
    private String plate_name;     // 车牌号
    private String contact_id;     // 联络员
    private String driver_name;    // 司机姓名
    private String driver_phone;   // 司机电话
    /**
     * register_time is a plain string, so its format must match what the server expects.
     */
    private String register_time;  // 来访时间

    public void setGoal(String goal) { this.goal = goal; }
    public void setPlate_name(String plate_name) { this.plate_name = plate_name; }
    public void setContact_id(String contact_id) { this.contact_id = contact_id; }
    public void setDriver_name(String driver_name) { this.driver_name = driver_name; }
    public void setDriver_phone(String driver_phone) { this.driver_phone = driver_phone; }
    public void setRegister_time(String register_time) { this.register_time = register_time; }
}
