/*
 * Supplies endpoint addresses for work items and their types by joining the Urls base URL with a
 * fixed path on each call, so no address is cached.
 */
package com.alvedor.pcloud.component.net.urls;

import com.alvedor.pcloud.component.net.Urls;

/**
 * Description： 办事处理模块的URL地址
 */
public class UrlsDoThing {
    /**
     * 新增办事
     */
    public static String getNewDoThingUrl() {
        return Urls.getBaseUrl() + "work/add";
    }

    /**
     * 获得办事的种类
     */
    public static String getDoThingCategory() {
        // Uses the worktype prefix, unlike every other method in this class, which all use work.
        return Urls.getBaseUrl() + "worktype/index";
    }

    /**
     * 获得办事的列表
     */
    public static String getDoThingList() {
        return Urls.getBaseUrl() + "work/index";
    }

    /**
     * 查看办事的详情
     */
    public static String getDoThingDetails() {
        return Urls.getBaseUrl() + "work/view";
    }

    /**
     * 回复办事
     */
    public static String getDoThingReply() {
        // Posting a reply goes to work/receipt, while reading replies uses work/feedback, so the
        // two addresses are not interchangeable.
        return Urls.getBaseUrl() + "work/receipt";

    }

    /**
     * 查看办事的回复
     */
    public static String getLookDoThingReplieds() {
        return Urls.getBaseUrl() + "work/feedback";
    }
}
