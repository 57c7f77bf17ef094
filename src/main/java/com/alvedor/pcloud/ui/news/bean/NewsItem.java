/*
 * One news entry, used both as a list row and as the detail response. getItemType returns whatever
 * type was last set, and that value drives the multi-layout adapter.
 */
package com.alvedor.pcloud.ui.news.bean;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 新闻条目（列表的一行，也是详情接口的返回）；type 由列表按缩略图设定：0 普通，1 带图
 */
public class NewsItem extends HttpResponse implements MultiItemEntity {

    private String id;
    private String title;
    private String source;
    private String addtime;
    private String thumbnail;
    private String content;
    /**
     * Stays 0 until setType is called, so every row uses the plain layout unless the list assigns
     * 1 for a thumbnail.
     */
    private int type;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getSource() { return source; }
    public String getAddtime() { return addtime; }
    public String getThumbnail() { return thumbnail; }
    public String getContent() { return content; }

    public void setType(int type) { this.type = type; }

    @Override
    public int getItemType() { return type; }
}
