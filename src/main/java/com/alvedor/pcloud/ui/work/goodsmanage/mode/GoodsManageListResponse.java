/*
 * One row type serves two kinds of list, request lists and per-item lists, so Goods carries the
 * union of both shapes and each list fills only its own fields. Unlike the other list models, it
 * also has a setter for list, so a caller can replace the rows after decoding.
 */
package com.alvedor.pcloud.ui.work.goodsmanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 物品申请/审核列表，待交付与待采购的物品列表
 */
public class GoodsManageListResponse extends HttpResponse {

    private int count;
    private List<Goods> list;

    public int getCount() { return count; }
    public List<Goods> getList() { return list; }
    public void setList(List<Goods> list) { this.list = list; }

    /**
     * Read the fields by list kind: number is the request number in a request list but a quantity
     * in an item list. The department arrives as department_name in request lists and as
     * department in item lists.
     */
    public static class Goods implements Serializable {
        private String id;
        private String number;          //申请编号或物品数量
        private String created;
        private String creator_name;
        private String department;      //申请部门（物品列表）
        private String department_name; //申请部门（申请列表）
        private String status_name;
        private String wptype;
        private String type_name;
        private String stockid;
        /**
         * Both stockname and stock_name are declared, so a reader must use whichever one the list
         * it shows actually fills.
         */
        private String stockname;
        private String stock_name;
        private String is_deliver_name;

        public String getId() { return id; }
        public String getNumber() { return number; }
        public String getCreated() { return created; }
        public String getCreator_name() { return creator_name; }
        public String getDepartment() { return department; }
        public String getDepartment_name() { return department_name; }
        public String getStatus_name() { return status_name; }
        public String getWptype() { return wptype; }
        public String getType_name() { return type_name; }
        public String getStockid() { return stockid; }
        public String getStockname() { return stockname; }
        public String getStock_name() { return stock_name; }
        public String getIs_deliver_name() { return is_deliver_name; }
    }
}
