/*
 * Task category list decoded by Gson; each entry is a Serializable id-and-name pair, and list
 * stays null when the response has no list key.
 */
package com.alvedor.pcloud.component.net.bean.dothing;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 办事类别列表
 */
public class DoThingCategorysBean extends HttpResponse {

    private List<DothingCategoryBean> list;

    public List<DothingCategoryBean> getList() {
        return list;
    }

    public static class DothingCategoryBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
