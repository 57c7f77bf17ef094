package com.alvedor.pcloud.ui.work.filetransmission.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

/**
 * 图片上传结果：附件 id 与服务器上的相对路径
 */
public class ImageUploadResponse extends HttpResponse {

    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
