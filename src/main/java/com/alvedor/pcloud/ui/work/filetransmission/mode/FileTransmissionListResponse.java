/*
 * Holds the file-transmission box lists: a count plus TransmissionData rows, each carrying its
 * recipients and attachments as nested lists. Every nested type implements Serializable, as Java
 * serialization of a row requires of the Manager and Attachments objects it holds. All values are
 * read through getters.
 */
package com.alvedor.pcloud.ui.work.filetransmission.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 文件传输收件箱、发件箱、草稿箱列表：{"count": N, "list": [...]}
 */
public class FileTransmissionListResponse extends HttpResponse {

    private int count;
    private List<TransmissionData> list;

    public int getCount() {
        return count;
    }

    public List<TransmissionData> getList() {
        return list;
    }

    public static class TransmissionData implements Serializable {
        private String id;
        private String subject;
        private String content;
        private String creator_name;
        /**
         * created stays as the string received; nothing here parses it.
         */
        private String created;
        /**
         * Recipients of the message; like attachments, it is null when not filled, so check it
         * before iterating.
         */
        private List<Manager> managers;
        private List<Attachments> attachments;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getContent() {
            return content;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public String getCreated() {
            return created;
        }

        public List<Manager> getManagers() {
            return managers;
        }

        public List<Attachments> getAttachments() {
            return attachments;
        }
    }

    /**
     * 收件人
     */
    public static class Manager implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 附件：path 为相对服务器域名的路径
     */
    public static class Attachments implements Serializable {
        private String id;
        private String name;
        private String path;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}
