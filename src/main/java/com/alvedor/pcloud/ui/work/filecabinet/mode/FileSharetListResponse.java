/*
 * Holds the files shared with the current user, with rows directly under list and no count. Its
 * FileData has the core fields of the cabinet rows but no order_no, no is_view and no setters.
 */
package com.alvedor.pcloud.ui.work.filecabinet.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 共享给我的文件列表：{"list": [...]}
 */
public class FileSharetListResponse extends HttpResponse {

    private List<FileData> list;

    public List<FileData> getList() {
        return list;
    }

    /**
     * A type separate from FileCabinetListResponse.FileData despite the same simple name; the two
     * are not interchangeable.
     */
    public static class FileData {
        private String id;
        private String file_name;
        private String file_type;
        private String company_name;
        private String creator;
        private String creator_time;

        public String getId() {
            return id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_type() {
            return file_type;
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
    }
}
