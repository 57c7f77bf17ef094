/*
 * Holds the values for adding an inventory item as a plain mutable bean of six String fields with
 * getters and setters. Nothing here validates or converts them, so any parsing or checking falls
 * to the code that fills or reads the object.
 */
package com.alvedor.pcloud.ui.work.inventorymanage.mode;

public class InventoryAddRequest {

    private String stocktype_id;
    private String tother;
    private String stock_name;
    private String other_stock_name;
    /**
     * Kept as a String like uprice, so an empty or non-numeric value is stored exactly as given.
     */
    private String num;
    private String uprice;

    public String getStocktype_id() {
        return stocktype_id;
    }

    public void setStocktype_id(String stocktype_id) {
        this.stocktype_id = stocktype_id;
    }

    public String getTother() {
        return tother;
    }

    public void setTother(String tother) {
        this.tother = tother;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getOther_stock_name() {
        return other_stock_name;
    }

    public void setOther_stock_name(String other_stock_name) {
        this.other_stock_name = other_stock_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUprice() {
        return uprice;
    }

    public void setUprice(String uprice) {
        this.uprice = uprice;
    }
}
