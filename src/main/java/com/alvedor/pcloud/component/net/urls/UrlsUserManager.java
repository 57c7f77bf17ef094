/*
 * Returns user-administration endpoint addresses: two listing routes plus accept, refuse, delete
 * and add actions. Each is built by appending a fixed path under the user prefix to the current
 * Urls base URL.
 */
package com.alvedor.pcloud.component.net.urls;

import com.alvedor.pcloud.component.net.Urls;

/**
 * Description： 用户管理模块里面的审核的URL
 */

public class  UrlsUserManager {
    /**
     * 用户管理模块里面的注册的审核的列表
     */
    public static String getUserManagerShenheList() {
        return Urls.getBaseUrl() + "user/index_manager";
    }

    /**
     * 用户管理客户端用户信息修改的审核的列表
     */
    public static String getUserUpdateInfoShenheList() {
        // The two listing routes differ only in suffix, index_manager for registrations and
        // index_verifymanage for profile changes.
        return Urls.getBaseUrl() + "user/index_verifymanage";
    }

    /**
     * 客户端用户信息修改 同意之接口
     */
    public static String getUserUpdateInfoShenheAgree() {
        return Urls.getBaseUrl() + "user/verifymanage_accept";
    }

    /**
     * 客户端用户信息修改 不同意之接口
     */
    public static String getUserUpdateInfoShenheNoAgree() {
        return Urls.getBaseUrl() + "user/verifymanage_refuse";
    }

    /**
     * 用户管理模块 注册之 同意接口
     */
    public static String getUserRegisterShenheAgree() {
        // Registration approval and refusal use unrelated route names, enableviewup and enable_r,
        // unlike the paired verifymanage_accept and verifymanage_refuse above, so one cannot be
        // derived from the other.
        return Urls.getBaseUrl() + "user/enableviewup";
    }

    /**
     * 用户管理 模块注册之-- 不同意接口
     */
    public static String getUserRegisterShenheNoAgree() {
        return Urls.getBaseUrl() + "user/enable_r";
    }

    /**
     * 用户管理 注销人员
     */
    public static String getUserDelete() {
        return Urls.getBaseUrl() +"user/delete";
    }

    /**
     * 用户管理 添加人员
     */
    public static String getUserAdd() {
        // Adding a user posts to addup rather than add; the suffix must match the server route
        // exactly.
        return Urls.getBaseUrl() +"user/addup";
    }
}
