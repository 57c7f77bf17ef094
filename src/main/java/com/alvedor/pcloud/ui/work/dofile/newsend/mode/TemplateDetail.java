/*
 * Holds one receipt template: an id, a name and its ordered list of TemplateContent columns.
 * Unlike the other reply models, it has setters for id and column, and each column has setters for
 * every field. Callers can therefore edit a template in memory, for example by swapping the column
 * list or marking columns as new.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 回执模版：id、名称和各列
 */
public class TemplateDetail extends HttpResponse {

    private String id;
    private String name;
    private List<TemplateContent> column;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public List<TemplateContent> getColumn() {
        return column;
    }

    /**
     * Replaces the list reference itself; the old list is neither copied nor merged.
     */
    public void setColumn(List<TemplateContent> column) {
        this.column = column;
    }

    /**
     * 一列；manager、system 类型是公共项，其余（text、select）标记为新增、可删除
     */
    public class TemplateContent implements java.io.Serializable {
        private String name;
        private String type;
        private String params;
        /**
         * Defaults to false and only setNew changes it, so a freshly built column counts as not
         * new until a caller marks it.
         */
        private boolean isNew;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }
    }
}
