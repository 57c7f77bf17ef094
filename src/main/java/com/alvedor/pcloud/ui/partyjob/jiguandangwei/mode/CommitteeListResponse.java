/*
 * Carries a count and a list of CommitteeItem rows whose fields are all Strings read through
 * getters, with no setters and no defaults besides count's 0.
 */
package com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 机关党委/党支部--栏目文章列表
 */
public class CommitteeListResponse extends HttpResponse {

    private int count;
    private List<CommitteeItem> list;

    public int getCount() {
        return count;
    }

    public List<CommitteeItem> getList() {
        return list;
    }

    public static class CommitteeItem implements Serializable {

        private String id;
        private String title;
        private String name;
        private String column;
        /**
         * addtime, created, creation and time are separate fields; no getter falls back from one
         * to another, so a reader that wants whichever is set must check each for null itself.
         */
        private String addtime;
        private String created;
        private String creation;
        private String time;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getColumn() {
            return column;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getCreated() {
            return created;
        }

        public String getCreation() {
            return creation;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
