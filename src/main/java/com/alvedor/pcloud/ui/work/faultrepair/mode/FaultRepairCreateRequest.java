/*
 * Plain data holder for a fault repair record with a name, a repairman id and a reason, each read
 * and written through its own getter and setter; everything else comes from HttpResponse.
 */
package com.alvedor.pcloud.ui.work.faultrepair.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

public class FaultRepairCreateRequest extends HttpResponse{

    private String name; //故障名称
    private String repairman_id;  //报修人
    private String reason;  //描述原因

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRepairman_id() {
        return repairman_id;
    }

    public void setRepairman_id(String repairman_id) {
        this.repairman_id = repairman_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
