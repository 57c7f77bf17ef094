/*
 * Study-category list response: a count and categories carrying name, lesson count and learner
 * count, all as strings.
 */
package com.alvedor.pcloud.ui.model;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 在线学习-学习分类列表
 */
public class StudyCategoryBean extends HttpResponse {

    /**
     * Fixed serialization version id; change it only when the fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private int count;
    /**
     * Declared as ArrayList rather than List, so the list itself is Serializable and can go into a
     * Bundle whole.
     */
    private ArrayList<CategoryItem> list;

    public int getCount() {
        return count;
    }

    public ArrayList<CategoryItem> getList() {
        return list;
    }

    public static class CategoryItem implements Serializable {

        /**
         * Same fixed version id for each category item.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;//分类名称
        private String keshi;//课时（文章数）
        private String renshu;//学习人数

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getKeshi() {
            return keshi;
        }

        public String getRenshu() {
            return renshu;
        }
    }
}
