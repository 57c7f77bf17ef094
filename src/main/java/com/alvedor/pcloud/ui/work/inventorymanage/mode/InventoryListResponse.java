/*
 * One row shape covers the stock, stock-in and stock-out lists; each list fills the fields it
 * needs and leaves the others unset. The total count and the rows are read through getters only.
 */
package com.alvedor.pcloud.ui.work.inventorymanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 库存、入库记录、出库记录列表
 */
public class InventoryListResponse extends HttpResponse {

    private int count;
    private List<InventoryData> list;

    public int getCount() { return count; }
    public List<InventoryData> getList() { return list; }

    public static class InventoryData implements Serializable {
        private String id;
        private String stocktype_name;
        private String stock_name;
        /**
         * num and uprice stay strings, so a total must be parsed first; for example "3" and "2.50"
         * give 7.50.
         */
        private String num;
        private String uprice;
        private String manager;     //使用人（出库）
        private String mark;
        private String created;

        public String getId() { return id; }
        public String getStocktype_name() { return stocktype_name; }
        public String getStock_name() { return stock_name; }
        public String getNum() { return num; }
        public String getUprice() { return uprice; }
        public String getManager() { return manager; }
        public String getMark() { return mark; }
        public String getCreated() { return created; }
    }
}
