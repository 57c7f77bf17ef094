/*
 * Wraps a list of TemplateDetail receipt templates, each with its own id, name and columns; the
 * list is only read through getList.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 回执模版列表
 */
public class TemplateListResponse extends HttpResponse {

    private List<TemplateDetail> list;

    public List<TemplateDetail> getList() {
        return list;
    }
}
