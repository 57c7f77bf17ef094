/*
 * Wraps the list of body-text templates used when drafting an outgoing document. Each Template
 * gives an id, a display name and the content text.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 发文正文模版列表
 */
public class SelectSendDraftTemplateResponse extends HttpResponse {

    private List<Template> data;

    public List<Template> getData() {
        return data;
    }

    /**
     * content holds the template text itself, separate from the name used to label it.
     */
    public class Template implements Serializable {
        private String id;
        private String name;
        private String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
