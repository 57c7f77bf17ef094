/*
 * News list response pairing a count with NewsItem rows; each row's view type is set after
 * parsing.
 */
package com.alvedor.pcloud.ui.news.bean;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 新闻列表：{"count": N, "list": [...]}
 */
public class NewsListBean extends HttpResponse {

    private int count;
    private List<NewsItem> list;

    public int getCount() { return count; }
    public List<NewsItem> getList() { return list; }
}
