/*
 * Holds a count and a list of DataItem rows made of Strings; getList returns the stored list and
 * is null when the reply had none.
 */
package com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 机关党委--轮播图对应的文章列表
 */
public class BannerListResponse extends HttpResponse {

    private int count;
    private List<DataItem> list;

    public int getCount() {
        return count;
    }

    public List<DataItem> getList() {
        return list;
    }

    public static class DataItem implements Serializable {

        private String id;
        private String title;
        /**
         * addtime is kept as text, so any date handling needs parsing by the reader.
         */
        private String addtime;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getUrl() {
            return url;
        }
    }
}
