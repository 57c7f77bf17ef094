/*
 * Keeps the logged-in user, their permission detail and a list of read news ids in one private
 * SharedPreferences file. The user and permission objects are serialized to JSON with Gson, and
 * the ids are kept as one comma-separated string. Writes use apply, so they are queued
 * asynchronously, and each call reopens the preferences through the application instance.
 */
package com.alvedor.pcloud.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alvedor.pcloud.common.App;
import com.alvedor.pcloud.component.net.bean.User;
import com.alvedor.pcloud.ui.login.mode.PermissionDetail;
import com.google.gson.Gson;

public class PersistenceUtils {

    private static final String USER_PREF_NAME = "user_pref";
    private static final String USER_LOGIN = "login_user";
    private static final String USER_PERMISSION = "user_permission";


    private static SharedPreferences getUserPrefs() {
        return App.getInstance().getSharedPreferences(USER_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setUser(@Nullable User user) {
        if (user == null) {
            // Null is stored as "{}" rather than removed, so a later getUser still parses an
            // object instead of returning null.
            getUserPrefs().edit().putString(USER_LOGIN, "{}").apply();
        } else {
            getUserPrefs().edit().putString(USER_LOGIN, new Gson().toJson(user)).apply();
        }
    }

    @Nullable
    public static User getUser() {
        String userStr = getUserPrefs().getString(USER_LOGIN, "{}");
        // Gson turns the default "{}" into a User whose fields are all unset, which
        // UserManager.isLogin then sees as having no session.
        return new Gson().fromJson(userStr, User.class);
    }

    public static  void  savePermission (PermissionDetail detail){
        // Same "{}" convention as setUser, so getPermission yields an empty PermissionDetail after
        // clearing.
        if(null == detail)
            getUserPrefs().edit().putString(USER_PERMISSION, "{}").apply();
        else getUserPrefs().edit().putString(USER_PERMISSION, new Gson().toJson(detail)).apply();
    }

    public static PermissionDetail getPermission() {
        String permissionJson = getUserPrefs().getString(USER_PERMISSION, "{}");
        return new Gson().fromJson(permissionJson, PermissionDetail.class);
    }
    private static final String NEWS_ID_CACHE = "news_id_cache";
    /**
     * 保存已读的资讯id
     */
    public static void saveNewsIdCase(String newsId){
        // 保存读过的资讯id,用逗号分隔，直接用string
        if(TextUtils.isEmpty(newsId))
            return;
        String old_id= getUserPrefs().getString(NEWS_ID_CACHE,"");
        // Split drops trailing empty strings, so "a,b," gives a and b; an empty store gives one
        // empty element, which cannot equal the non-empty id.
        String[] olds= old_id.split(",");
        for(String id : olds){
            if(id.equals(newsId))
                return;
        }
        // Each id is stored with a trailing comma: "a,b," plus "c" becomes "a,b,c,".
        String keeps = old_id+newsId+",";
        getUserPrefs().edit().putString(NEWS_ID_CACHE, keeps).apply();
    }

    /**
     * 获取已读的ID列表
     */
    public static String  getNewsIdCase(){
        return getUserPrefs().getString(NEWS_ID_CACHE,"");
    }

    /**
     * 清理
     */
    public static void  clearNewsIdCase(){
        getUserPrefs().edit().putString(NEWS_ID_CACHE, "").apply();
    }

    /**
     * 查询是否阅读了
     */
    public static  boolean isRead(String newId){
       String keep =  getUserPrefs().getString(NEWS_ID_CACHE,"");
        // An empty store or an empty id returns false without splitting.
        if (!TextUtils.isEmpty(keep)&&!TextUtils.isEmpty(newId)){
            String[] olds = keep.split(",");
            for(String kId:olds){
                if(kId.equals(newId)){
                    return true;
                }
            }
        }
       return false;
    }

}
