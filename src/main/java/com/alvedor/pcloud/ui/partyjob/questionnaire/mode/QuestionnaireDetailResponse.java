/*
 * Models the questionnaire detail reply: besides the HttpResponse fields it carries one
 * QuestionnaireDetail whose id, name and answer-page url are read through getters only.
 */
package com.alvedor.pcloud.ui.partyjob.questionnaire.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;

/**
 * 调查问卷--详情：答题页面的地址
 */
public class QuestionnaireDetailResponse extends HttpResponse {

    private static final long serialVersionUID = 1L;

    /**
     * A single object, not a collection; getList returns null while it is unset.
     */
    private QuestionnaireDetail list;

    public QuestionnaireDetail getList() {
        return list;
    }

    public static class QuestionnaireDetail implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;
        private String name;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
