/*
 * Holds a draft-box list reply: a count plus draft entries, each with id, name, content and
 * creation time. There are only getters and no setters, so nothing in this code writes the fields.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 草稿箱列表：保存为草稿的发文标题和正文
 */
public class DraftBoxResponse extends HttpResponse {

    private int count;
    private List<DraftBoxData> list;

    public int getCount() {
        return count;
    }

    public List<DraftBoxData> getList() {
        return list;
    }

    /**
     * One draft entry. Being a non-static inner class, each instance belongs to an enclosing
     * DraftBoxResponse.
     */
    public class DraftBoxData implements Serializable {
        private String id;
        private String name;
        private String content;
        private String created;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCreated() {
            return created;
        }
    }
}
