/*
 * Decoded catalogue for item pickers: each type lists its own items, forming a two-level tree read
 * through getTypelist() and then getStocklist().
 */
package com.alvedor.pcloud.ui.work.inventorymanage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 物品类型列表，每个类型带它的物品；id 为 "0" 的是“其他”
 */
public class InventoryTypeListResponse extends HttpResponse {

    private List<TypeData> typelist;

    public List<TypeData> getTypelist() { return typelist; }

    /**
     * The id is text, so the "other" type has to be matched as the string "0"; the request models
     * use the same "0" to mark a custom category.
     */
    public static class TypeData implements Serializable {
        private String id;
        private String name;
        private List<GoodData> stocklist;

        public String getId() { return id; }
        public String getName() { return name; }
        public List<GoodData> getStocklist() { return stocklist; }
    }

    public static class GoodData implements Serializable {
        private String id;
        private String stock_name;

        public String getId() { return id; }
        public String getStock_name() { return stock_name; }
    }
}
