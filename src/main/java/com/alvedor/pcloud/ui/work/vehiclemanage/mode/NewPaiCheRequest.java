/*
 * Write-only dispatch request made up of a status code, a purpose and the list of ArrangeCarItem
 * cars.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage.mode;

import java.util.List;

/**
 * 新增排车调度（以 param 提交）
 */
public class NewPaiCheRequest {

    private String status;      // out:外出, office:办公
    private String objective;   // 用车目的
    /**
     * One entry per car; an empty or null list is not rejected here.
     */
    private List<ArrangeCarItem> message;   // 车辆

    public void setStatus(String status) { this.status = status; }
    public void setObjective(String objective) { this.objective = objective; }
    public void setMessage(List<ArrangeCarItem> message) { this.message = message; }
}
