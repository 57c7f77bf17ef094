/*
 * Generic dictionary list that Gson decodes into id and name pairs; other beans such as the job
 * list reuse its Bean.
 */
package com.alvedor.pcloud.component.net.bean.login;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 字典列表（职务、政治面貌、党支部……）
 */
public class CommonSelectAnyListBean extends HttpResponse {

    private static final long serialVersionUID = 1L;

    private List<Bean> list;

    public List<Bean> getList() { return list; }

    /**
     * Subclassed by other beans, which inherit both fields and only add their own
     * serialVersionUID.
     */
    public static class Bean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
