/*
 * Write-only model of a procurement submission: callers fill it through setters and the whole
 * object is turned into JSON, with no getters and no checks. An unset id leaves the order without
 * an existing id, and a set id names the order being resubmitted.
 */
package com.alvedor.pcloud.ui.work.fundingmanage.mode;

import java.util.List;

/**
 * 新建/重新提交采购单，以 Gson 序列化后放在 param 里提交
 */
public class CreateProcurementRequest {

    private String id;          //重新提交时的采购单id
    private String manager_id;  //审核人id
    private List<ProcurementItemData> list;

    public void setId(String id) { this.id = id; }
    public void setManager_id(String manager_id) { this.manager_id = manager_id; }
    public void setList(List<ProcurementItemData> list) { this.list = list; }

    /**
     * Non-static inner class, so items are made as request.new ProcurementItemData(). When wptype
     * or stockid is "0", the matching tother or stock_name carries the custom name in place of a
     * catalogue id.
     */
    public class ProcurementItemData {
        private String wptype;      //类别id，0 为自定义
        private String tother;      //自定义类别名称
        private String stockid;     //物品id，0 为自定义
        private String stock_name;  //自定义物品名称
        private String number;
        private String amount;
        private String camount;
        private String mark;

        public void setWptype(String wptype) { this.wptype = wptype; }
        public void setTother(String tother) { this.tother = tother; }
        public void setStockid(String stockid) { this.stockid = stockid; }
        public void setStock_name(String stock_name) { this.stock_name = stock_name; }
        public void setNumber(String number) { this.number = number; }
        public void setAmount(String amount) { this.amount = amount; }
        public void setCamount(String camount) { this.camount = camount; }
        public void setMark(String mark) { this.mark = mark; }
    }
}
