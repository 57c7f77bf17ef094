/*
 * Job-title list response; its Bean subclasses the shared dictionary entry, so each item is just
 * an id and a name.
 */
package com.alvedor.pcloud.component.net.bean;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.bean.login.CommonSelectAnyListBean;

import java.util.List;

/**
 * 职务列表
 */
public class JobsBean extends HttpResponse {

    private static final long serialVersionUID = 1L;

    public List<Bean> list;

    public static class Bean extends CommonSelectAnyListBean.Bean {
        private static final long serialVersionUID = 1L;
    }
}
