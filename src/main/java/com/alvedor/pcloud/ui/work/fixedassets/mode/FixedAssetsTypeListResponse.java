/*
 * Holds the fixed-asset types under typelist, each an id and name pair that is Serializable for
 * passing between screens.
 */
package com.alvedor.pcloud.ui.work.fixedassets.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 固定资产类型列表；id 为 "0" 的是“其他”
 */
public class FixedAssetsTypeListResponse extends HttpResponse {

    private List<TypeData> typelist;

    public List<TypeData> getTypelist() { return typelist; }

    public static class TypeData implements Serializable {
        private String id;
        private String name;

        /**
         * id is a String, so test the special type with "0".equals(getId()) rather than a numeric
         * comparison.
         */
        public String getId() { return id; }
        public String getName() { return name; }
    }
}
