/*
 * Models one reply of the questionnaire list: an int count beside a list of Questionnaire rows,
 * each holding id, title, participant number, start and end time and review status, all as strings
 * read through getters.
 */
package com.alvedor.pcloud.ui.partyjob.questionnaire.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 调查问卷--列表
 */
public class QuestionnaireListResponse extends HttpResponse {

    private static final long serialVersionUID = 1L;

    /**
     * count is kept apart from list, and nothing here checks it against list.size().
     */
    private int count;
    private List<Questionnaire> list;

    public int getCount() {
        return count;
    }

    public List<Questionnaire> getList() {
        return list;
    }

    public static class Questionnaire implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;
        private String name;//标题
        /**
         * The participant number arrives as a string, so it must be parsed before any arithmetic.
         */
        private String canyu;//参与人数
        private String releasetim;//起始时间
        private String finishtim;//结束时间
        private String status;//1 待审核，2 审核通过，其他 审核不通过

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCanyu() {
            return canyu;
        }

        public String getReleasetim() {
            return releasetim;
        }

        public String getFinishtim() {
            return finishtim;
        }

        public String getStatus() {
            return status;
        }
    }
}
