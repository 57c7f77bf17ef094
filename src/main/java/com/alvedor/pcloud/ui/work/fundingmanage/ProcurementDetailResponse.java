/*
 * Holds the decoded reply for one procurement order: the order header in data and its line items
 * in list, both read only through getters. It extends HttpResponse, so it can act as a typed reply
 * body. Nothing here validates or converts the values, and every one of them stays a string.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 采购单详情：data 为采购单，list 为物品明细
 */
public class ProcurementDetailResponse extends HttpResponse {

    /**
     * The getters return these fields as decoded, so a key missing from the reply leaves the
     * matching field null rather than empty.
     */
    private ProcurementData data;
    private List<GoodsItem> list;

    public ProcurementData getData() { return data; }
    public List<GoodsItem> getList() { return list; }

    /**
     * Static nested class, so an instance needs no enclosing response object and can be kept or
     * passed on by itself; ids and the status code are all plain text.
     */
    public static class ProcurementData implements Serializable {
        private String id;
        private String number;
        private String status;      //wait accept refuse
        private String manager_id;  //当前审核人id
        private String verify_name; //审核人
        private String reason;      //驳回理由

        public String getId() { return id; }
        public String getNumber() { return number; }
        public String getStatus() { return status; }
        public String getManager_id() { return manager_id; }
        public String getVerify_name() { return verify_name; }
        public String getReason() { return reason; }
    }

    /**
     * Unlike ProcurementData, this is a non-static inner class, so code that builds one directly
     * needs an enclosing ProcurementDetailResponse (outer.new GoodsItem()). The setters on the
     * first five fields let a caller change a decoded item, while amount, camount and mark can
     * only be read.
     */
    public class GoodsItem implements Serializable {
        private String wptype;      //类别id
        private String type_name;
        private String stockid;     //物品id
        private String stock_name;
        private String number;
        private String amount;      //单价
        private String camount;     //大写金额
        private String mark;

        public String getWptype() { return wptype; }
        public void setWptype(String wptype) { this.wptype = wptype; }
        public String getType_name() { return type_name; }
        public void setType_name(String type_name) { this.type_name = type_name; }
        public String getStockid() { return stockid; }
        public void setStockid(String stockid) { this.stockid = stockid; }
        public String getStock_name() { return stock_name; }
        public void setStock_name(String stock_name) { this.stock_name = stock_name; }
        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public String getAmount() { return amount; }
        public String getCamount() { return camount; }
        public String getMark() { return mark; }
    }
}
