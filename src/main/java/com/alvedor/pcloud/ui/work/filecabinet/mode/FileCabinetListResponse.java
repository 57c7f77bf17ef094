/*
 * Rows here sit one level deeper than in the other list responses: list is an object that wraps
 * data, so rows are read with getList().getData(). Neither field has a default, so either call can
 * return null when the value was not filled. FileData has a setter only for order_no, the one
 * field callers can change after filling.
 */
package com.alvedor.pcloud.ui.work.filecabinet.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 本部文件、往来文件列表：{"list": {"data": [...]}}
 */
public class FileCabinetListResponse extends HttpResponse {

    private ListData list;

    public ListData getList() {
        return list;
    }

    public static class ListData {
        private List<FileData> data;

        public List<FileData> getData() {
            return data;
        }
    }

    /**
     * file_type 为 "dir" 时是文件夹；creator_time 为秒级时间戳；is_view 表示当前用户可查看
     */
    public static class FileData {
        private String id;
        private String file_name;
        private String file_type;
        private String order_no;
        private String company_name;
        private String creator;
        /**
         * creator_time is a seconds timestamp held as a string; parse it to a long and multiply by
         * 1000 for millisecond APIs, e.g. 90 becomes 90000.
         */
        private String creator_time;
        /**
         * A primitive, so it reads false when never set, the same as having no view permission.
         */
        private boolean is_view;

        public String getId() {
            return id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCreator() {
            return creator;
        }

        public String getCreator_time() {
            return creator_time;
        }

        public boolean isIs_view() {
            return is_view;
        }
    }
}
