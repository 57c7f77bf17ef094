/*
 * Sensitive-word list: each entry holds the word, its unit, who last handled it and when. The unit
 * and the operator share the nested {id, name} type.
 */
package com.alvedor.pcloud.ui.model;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 敏感词列表：{"count": N, "list": [...]}
 */
public class SensitiveWordsListBean extends HttpResponse {

    private int count;
    private List<SensitiveWordsItem> list;

    public int getCount() {
        return count;
    }

    public List<SensitiveWordsItem> getList() {
        return list;
    }

    /**
     * This entry and NameBean are both Serializable, so a whole entry, nested objects included,
     * can be passed through an Intent.
     */
    public static class SensitiveWordsItem implements Serializable {
        private String id;
        private String content;
        private NameBean company;
        private NameBean operator;
        /**
         * The handling time is the raw server string, with no date parsing.
         */
        private String operator_time;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public NameBean getCompany() {
            return company;
        }

        public NameBean getOperator() {
            return operator;
        }

        public String getOperator_time() {
            return operator_time;
        }
    }

    /**
     * 单位、操作人：{id, name}
     */
    public static class NameBean implements Serializable {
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
