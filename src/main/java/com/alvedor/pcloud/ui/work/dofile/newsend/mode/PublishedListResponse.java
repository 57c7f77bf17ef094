/*
 * Models the published/approval list reply for outgoing documents: a count and a list of
 * PublishedData rows. Each row nests two NameData objects, one for its header and one for its
 * creator. Everything is read through getters only, and no code here fills or changes the fields.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 发文列表（已发布、审批）
 */
public class PublishedListResponse extends HttpResponse {

    private int count;
    private List<PublishedData> list;

    public int getCount() {
        return count;
    }

    public List<PublishedData> getList() {
        return list;
    }

    public class PublishedData implements Serializable {
        private String id;
        private String title;
        private String year;
        /**
         * Kept as a String like every other field, so any numeric handling is left to the caller.
         */
        private String writing_num;
        /** 公文状态  待审核：wait  审核通过：accept   被驳回：refuse */
        private String status;
        /**
         * The display text paired with status; both are kept as received and neither is derived
         * from the other here.
         */
        private String status_text;
        private String created;
        /**
         * creator_name sits beside the creator NameData below; both are stored as received, and
         * nothing here checks that they agree.
         */
        private String creator_name;
        private NameData header;
        private NameData creator;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getYear() {
            return year;
        }

        public String getWriting_num() {
            return writing_num;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getCreated() {
            return created;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public NameData getHeader() {
            return header;
        }

        public NameData getCreator() {
            return creator;
        }
    }

    /** 发文代字、创建人：id 和名称 */
    public class NameData implements Serializable {
        /**
         * Both fields default to null until set, since nothing in this class assigns them.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
