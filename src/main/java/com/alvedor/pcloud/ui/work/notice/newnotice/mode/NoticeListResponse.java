/*
 * Carries one page of notices: count is the total across pages, and list holds only the current
 * page's Notice objects.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 通知分页列表：总数和本页
 */
public class NoticeListResponse extends HttpResponse {

    private int count;
    private List<Notice> list;

    public int getCount() { return count; }

    public List<Notice> getList() { return list; }
}
