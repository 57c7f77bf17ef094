/*
 * Write-only model of a goods request, filled through setters and sent whole as JSON. It names one
 * approver id for each approval role and carries the requested lines.
 */
package com.alvedor.pcloud.ui.work.goodsmanage.mode;

import java.util.List;

/**
 * 物品申请（新建或重新提交），以 Gson 序列化后放在 param 里提交
 */
public class GoodsApplyRequest {

    private String id;              //重新提交时的申请id
    /**
     * The four approver ids are independent strings, and nothing here requires any of them to be
     * set before the request is sent.
     */
    private String department_head; //部门负责人id
    private String office_head;     //办公室负责人id
    private String leadership;      //分管领导id
    private String manager_id;      //库存管理员id
    private List<GoodsItemData> list;

    public void setId(String id) { this.id = id; }
    public void setDepartment_head(String department_head) { this.department_head = department_head; }
    public void setOffice_head(String office_head) { this.office_head = office_head; }
    public void setLeadership(String leadership) { this.leadership = leadership; }
    public void setManager_id(String manager_id) { this.manager_id = manager_id; }
    public void setList(List<GoodsItemData> list) { this.list = list; }

    /**
     * Non-static inner class, so lines are created with request.new GoodsItemData(). A wptype or
     * stockid of "0" means the custom name in tother or stock_name stands in for a catalogue id,
     * and unlike procurement lines there is no price.
     */
    public class GoodsItemData {
        private String wptype;      //类别id，0 为自定义
        private String tother;      //自定义类别名称
        private String stockid;     //物品id，0 为自定义
        private String stock_name;  //自定义物品名称
        private String number;
        private String mark;

        public void setWptype(String wptype) { this.wptype = wptype; }
        public void setTother(String tother) { this.tother = tother; }
        public void setStockid(String stockid) { this.stockid = stockid; }
        public void setStock_name(String stock_name) { this.stock_name = stock_name; }
        public void setNumber(String number) { this.number = number; }
        public void setMark(String mark) { this.mark = mark; }
    }
}
