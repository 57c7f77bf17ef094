/*
 * Builds endpoint addresses for friends, companies, departments and user lists by appending a
 * fixed path to Urls.getBaseUrl(). The base is read again on every call rather than cached, so a
 * change to what getBaseUrl returns takes effect on the next call. The results are plain strings
 * with no query parameters attached.
 */
package com.alvedor.pcloud.component.net.urls;

import com.alvedor.pcloud.component.net.Urls;

/**
 * Description： 飞信模块里面的URL。
 */

public class ChatUrls {
    /**
     * 获取我的好友列表
     */
    public static String getFriendsUrl() {
        // The concatenation inserts no slash, so the base must end with one; otherwise the base
        // and friend/index run together into one path segment.
        return Urls.getBaseUrl() + "friend/index";
    }

    /**
     * 获取公司列表
     */
    public static String getCompanyUrl(){
        return Urls.getBaseUrl() + "user/company_list";
    }

    /**
     * 获取部门列表
     */
    public static String getDepartmentListUrl(){
        return Urls.getBaseUrl() + "user/department_list";
    }

    /**
     * 获取部门和成员列表
     */
    public static String getDepartmentAndUserListUrl(){
        return Urls.getBaseUrl() + "user/userList";
    }

    /**
     * 获取用户列表
     */
    public static String getUsersListUrl(){
        // This path sits under addresslist, not under the user prefix used by the three methods
        // above.
        return Urls.getBaseUrl() + "addresslist/user_list";
    }


    /**
     * 添加好友的接口
     */
    public static String getAddFriendUrl(){
        return Urls.getBaseUrl() + "friend/add";
    }

    /**
     * 删除好友的接口
     */
    public static String getDeleteFriendUrl(){
        return Urls.getBaseUrl() + "friend/delete";
    }

    /**
     * 查看是不是我的好友
     */
    public static String getIsMyFriendUrl(){
        return Urls.getBaseUrl() + "friend/check_friend";
    }



}
