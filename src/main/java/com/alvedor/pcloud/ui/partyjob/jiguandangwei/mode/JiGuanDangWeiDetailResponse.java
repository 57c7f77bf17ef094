/*
 * Models a home-page reply whose single Detail, under list, groups six lists of different entry
 * types. ZuZhiJianSheData adds kaishi and jieshu plus ten lists of ZuZhiJianSheItem, and each item
 * holds only an id and a name. Every type is read-only, and its getters hand back the stored
 * references, so any list absent from the reply comes back null and must be checked before use.
 */
package com.alvedor.pcloud.ui.partyjob.jiguandangwei.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 机关党委/党支部--首页详情
 */
public class JiGuanDangWeiDetailResponse extends HttpResponse {

    /**
     * Named list but holds one Detail object, not a collection.
     */
    private Detail list;

    public Detail getList() {
        return list;
    }

    public static class Detail implements Serializable {

        private List<ZuZhiJianSheData> zuzhijianshe;
        /**
         * dangjianshizheng, news and column share ColumnData, so one row layout can render all
         * three.
         */
        private List<ColumnData> dangjianshizheng;
        private List<ColumnData> news;
        private List<ColumnData> column;
        /**
         * DangZhiBuData has the same three fields as ColumnData but is a separate type, so a list
         * of one cannot stand in for a list of the other without conversion.
         */
        private List<DangZhiBuData> dangzhibu_list;
        private List<ImageData> image;

        public List<ZuZhiJianSheData> getZuzhijianshe() {
            return zuzhijianshe;
        }

        public List<ColumnData> getDangjianshizheng() {
            return dangjianshizheng;
        }

        public List<ColumnData> getNews() {
            return news;
        }

        public List<ColumnData> getColumn() {
            return column;
        }

        public List<DangZhiBuData> getDangzhibu_list() {
            return dangzhibu_list;
        }

        public List<ImageData> getImage() {
            return image;
        }
    }

    public static class ColumnData implements Serializable {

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

    public static class DangZhiBuData implements Serializable {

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

    /**
     * ImageData has name, path and url but no id, so it cannot be keyed by id like the other
     * entries.
     */
    public static class ImageData implements Serializable {

        private String name;
        private String path;
        private String url;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ZuZhiJianSheData implements Serializable {

        private String id;
        private String name;
        /**
         * kaishi and jieshu are Strings, so any comparison between them needs parsing first.
         */
        private String kaishi;
        private String jieshu;
        /**
         * Each of these ten lists is independent and may be null or empty; a reader showing them
         * in turn must check each one.
         */
        private List<ZuZhiJianSheItem> jgdwsj;
        private List<ZuZhiJianSheItem> zjfsj;
        private List<ZuZhiJianSheItem> jgjwsj;
        private List<ZuZhiJianSheItem> jgdwwy;
        private List<ZuZhiJianSheItem> sj;
        private List<ZuZhiJianSheItem> fsj;
        private List<ZuZhiJianSheItem> wy;
        private List<ZuZhiJianSheItem> dy;
        private List<ZuZhiJianSheItem> ybdy;
        private List<ZuZhiJianSheItem> jjfz;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getKaishi() {
            return kaishi;
        }

        public String getJieshu() {
            return jieshu;
        }

        public List<ZuZhiJianSheItem> getJgdwsj() {
            return jgdwsj;
        }

        public List<ZuZhiJianSheItem> getZjfsj() {
            return zjfsj;
        }

        public List<ZuZhiJianSheItem> getJgjwsj() {
            return jgjwsj;
        }

        public List<ZuZhiJianSheItem> getJgdwwy() {
            return jgdwwy;
        }

        public List<ZuZhiJianSheItem> getSj() {
            return sj;
        }

        public List<ZuZhiJianSheItem> getFsj() {
            return fsj;
        }

        public List<ZuZhiJianSheItem> getWy() {
            return wy;
        }

        public List<ZuZhiJianSheItem> getDy() {
            return dy;
        }

        public List<ZuZhiJianSheItem> getYbdy() {
            return ybdy;
        }

        public List<ZuZhiJianSheItem> getJjfz() {
            return jjfz;
        }
    }

    /**
     * Shared by all ten lists above and holds only id and name.
     */
    public static class ZuZhiJianSheItem implements Serializable {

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
