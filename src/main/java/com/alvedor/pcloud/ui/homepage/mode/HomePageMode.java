/*
 * Holds the home page response in nine fields: eight section lists or objects plus zt_type. Every
 * field is read through getters only. Item classes carry only strings, such as image addresses,
 * titles, urls, and the column ids cid or pcid.
 */
package com.alvedor.pcloud.ui.homepage.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

/**
 * 首页数据：轮播图、党建快讯、党建资讯、党建品牌、党建专题、党建工作、学习教育、党建图书馆
 */
public class HomePageMode extends HttpResponse {

    /**
     * Every getter returns null when its value was never set, so each list needs a null check
     * before use.
     */
    private List<BannerData> banerlist;
    private List<KuaiXunData> kuaixunlist;
    private List<ZiXunData> djzxlist;
    private List<PinPaiData> pplist;
    private List<ZhuanTiData> ztlist;
    /**
     * A plain string kept beside ztlist; nothing in this class reads or interprets it.
     */
    private String zt_type;
    private List<GongZuoData> djgzlist;
    private List<XueXiData> zxxxlist;
    /**
     * Holds one TuShuGuanData, not a list, although it is named like the list fields.
     */
    private TuShuGuanData djtslist;

    public List<BannerData> getBanerlist() { return banerlist; }
    public List<KuaiXunData> getKuaixunlist() { return kuaixunlist; }
    public List<ZiXunData> getDjzxlist() { return djzxlist; }
    public List<PinPaiData> getPplist() { return pplist; }
    public List<ZhuanTiData> getZtlist() { return ztlist; }
    public String getZt_type() { return zt_type; }
    public List<GongZuoData> getDjgzlist() { return djgzlist; }
    public List<XueXiData> getZxxxlist() { return zxxxlist; }
    public TuShuGuanData getDjtslist() { return djtslist; }

    /**
     * A banner item carries only its image address.
     */
    public static class BannerData {
        private String thumb;
        public String getThumb() { return thumb; }
    }

    /** 党建快讯：一条新闻及其栏目 */
    public static class KuaiXunData {
        /**
         * cid is this item's own column, while ZiXunData, PinPaiData, GongZuoData and XueXiData
         * carry a parent column as pcid.
         */
        private String cid;
        private String title;
        private String url;
        public String getCid() { return cid; }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
    }

    /** 党建资讯：带图新闻及其上级栏目 */
    public static class ZiXunData {
        private String pcid;
        private String thumbnail;
        private String url;
        public String getPcid() { return pcid; }
        public String getThumbnail() { return thumbnail; }
        public String getUrl() { return url; }
    }

    /** 党建品牌：子栏目 */
    public static class PinPaiData {
        private String pcid;
        private String name;
        private String thumb;
        public String getPcid() { return pcid; }
        public String getName() { return name; }
        public String getThumb() { return thumb; }
    }

    /**
     * A topic item has an image and a url but no column id.
     */
    public static class ZhuanTiData {
        private String thumb;
        private String url;
        public String getThumb() { return thumb; }
        public String getUrl() { return url; }
    }

    /** 党建工作：新闻及其上级栏目 */
    public static class GongZuoData {
        private String pcid;
        private String title;
        private String thumbnail;
        private String url;
        public String getPcid() { return pcid; }
        public String getTitle() { return title; }
        public String getThumbnail() { return thumbnail; }
        public String getUrl() { return url; }
    }

    /** 学习教育：子栏目 */
    public static class XueXiData {
        private String pcid;
        private String name;
        private String thumb;
        public String getPcid() { return pcid; }
        public String getName() { return name; }
        public String getThumb() { return thumb; }
    }

    /** 党建图书馆：栏目和封面 */
    public static class TuShuGuanData {
        private String cid;
        private String thumb;
        public String getCid() { return cid; }
        public String getThumb() { return thumb; }
    }
}
