/*
 * Models a news list response: a count plus a list of NewData items, each holding id, title,
 * description, sources, add time, thumbnail and url as strings.
 */
package com.alvedor.pcloud.ui.homepage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 首页栏目的新闻列表：{"count": N, "list": [...]}
 */
public class HomeNewListResponse extends HttpResponse {

    private int count;
    private List<NewData> list;

    /**
     * Until set, count is 0 and list is null, so check list before iterating. Nothing ties count
     * to the list's size.
     */
    public int getCount() { return count; }
    public List<NewData> getList() { return list; }

    public static class NewData {
        private String id;
        private String title;
        private String description;
        private String sources;
        private String addtime;
        private String thumbnail;
        private String url;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getSources() { return sources; }
        public String getAddtime() { return addtime; }
        public String getThumbnail() { return thumbnail; }
        public String getUrl() { return url; }
    }
}
