package com.alvedor.pcloud.ui.work.notice.newnotice.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 通知公告列表（收件箱、发件箱、回执审核）：{"count": N, "list": [...]}
 */
public class NoticeListResponse extends HttpResponse {

    private int count;
    private List<Notice> list;

    public int getCount() {
        return count;
    }

    public List<Notice> getList() {
        return list;
    }
}
