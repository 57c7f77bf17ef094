/*
 * Holds a paged list reply: a total count, a type string and one DetailData per entry, read
 * through getters with no setters. Every field but count is null until filled, and getList hands
 * back the stored list itself, so changes to it show in this object.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 纪实--事项管理列表（type：jiguandangwei / dangzhibu）
 */
public class DocumentaryFillMattersManagerListResponse extends HttpResponse {

    /**
     * count is an int, so a missing value reads as 0, not null.
     */
    private int count;
    private String type;
    private List<DetailData> list;

    public int getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    public List<DetailData> getList() {
        return list;
    }

    public static class DetailData implements Serializable {

        private String id;
        private String name;
        private String time;
        private String url;
        private String verify_status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }

        public String getVerify_status() {
            return verify_status;
        }
    }
}
