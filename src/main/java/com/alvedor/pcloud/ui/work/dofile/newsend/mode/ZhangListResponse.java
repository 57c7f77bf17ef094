/*
 * Carries the seal list, where each ZhangData row has an id, a name and an image path string.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 印章列表：名称和图片路径
 */
public class ZhangListResponse extends HttpResponse {

    private List<ZhangData> list;

    public List<ZhangData> getList() {
        return list;
    }

    /**
     * id has no getter, so only a seal's name and path can be read.
     */
    public class ZhangData implements Serializable {
        private String id;
        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}
