/*
 * Carries a count and a list of ScoreData rows made of id, name and year Strings; getList returns
 * the stored list, null if the reply had none, and count falls back to 0.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 党建考核--打分列表（当前/历史）
 */
public class AssessmentScoreResponse extends HttpResponse {

    private int count;
    private List<ScoreData> list;

    public int getCount() {
        return count;
    }

    public List<ScoreData> getList() {
        return list;
    }

    public static class ScoreData implements Serializable {

        private String id;
        private String name;
        private String year;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getYear() {
            return year;
        }
    }
}
