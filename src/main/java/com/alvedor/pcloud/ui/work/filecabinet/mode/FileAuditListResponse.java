/*
 * Holds the file-cabinet permission requests: a count and a list of AuditData rows, read only
 * through getters. AuditData does not implement Serializable, unlike the row types of several
 * sibling models.
 */
package com.alvedor.pcloud.ui.work.filecabinet.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 文件柜权限申请列表：{"count": N, "list": [...]}
 */
public class FileAuditListResponse extends HttpResponse {

    private int count;
    private List<AuditData> list;

    public int getCount() {
        return count;
    }

    public List<AuditData> getList() {
        return list;
    }

    /**
     * file_id 为文件名称（文件已删除时为空）；creator_id 为申请人姓名；type 1 查看 2 下载 3 查看并下载；status 0 未审核 1 通过 2 拒绝
     */
    public static class AuditData {
        private String id;
        private String file_id;
        private String creator_id;
        private String creator_time;
        /**
         * type and status are strings holding the numeric codes listed above, so compare them as
         * text such as "1", not as ints.
         */
        private String type;
        private String status;

        public String getId() {
            return id;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getCreator_time() {
            return creator_time;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }
    }
}
