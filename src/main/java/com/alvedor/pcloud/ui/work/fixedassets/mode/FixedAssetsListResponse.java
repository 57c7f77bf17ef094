/*
 * One row type serves four lists: assets, scrapped assets, scrap requests and scrap reviews. Each
 * screen reads only the fields its list fills, and the others may be null. count travels beside
 * list, and rows are Serializable so they can be handed to another screen. For scrapped-asset
 * rows, id and assetid are distinct values.
 */
package com.alvedor.pcloud.ui.work.fixedassets.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 固定资产、报废资产、报废申请、报废审核列表
 */
public class FixedAssetsListResponse extends HttpResponse {

    private int count;
    private List<FixedAssets> list;

    public int getCount() { return count; }
    public List<FixedAssets> getList() { return list; }

    public static class FixedAssets implements Serializable {
        private String id;
        private String assetid;         //报废资产列表：报废记录的id
        private String number;
        private String name;
        private String department;
        private String mangerlist;      //使用人
        private String manager;         //审核人
        private String manager_id;
        private String status;
        private String collar_time;
        /**
         * Both dates stay as the strings received; nothing here parses them.
         */
        private String scrap_time;

        public String getId() { return id; }
        public String getAssetid() { return assetid; }
        public String getNumber() { return number; }
        public String getName() { return name; }
        public String getDepartment() { return department; }
        public String getMangerlist() { return mangerlist; }
        public String getManager() { return manager; }
        public String getManager_id() { return manager_id; }
        public String getStatus() { return status; }
        public String getCollar_time() { return collar_time; }
        public String getScrap_time() { return scrap_time; }
    }
}
