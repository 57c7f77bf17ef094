/*
 * Reads and writes app-wide settings in a private SharedPreferences file separate from the user
 * file: the last version code, whether the guide was used, a short address, the last GPS point and
 * the splash ad JSON. Each getter supplies a default for a missing key, and writes are applied
 * asynchronously.
 */
package com.alvedor.pcloud.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvedor.pcloud.common.App;

public class SettingsPersistenceUtils {

    private static final String PREF_NAME = "settings_pref";
    // 启动页广告图片
    private static final String SPLASH_AD_IMAGE = "splash_ad_image";
    private static final String VERSION_CODE = "version_code";
    private static final String GUIDE_USED = "guide_used";
    /**
     * The location keys are public, so other code can refer to them directly.
     */
    public static final String GPS_LOCATION = "gps_location";
    public static final String GPS_LOCATION_POINT = "gps_location_point";


    private static SharedPreferences getSettingsPrefs() {
        return App.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 更新版本
     */
    public static void setVersionCode(String versionCode) {
        getSettingsPrefs().edit().putString(VERSION_CODE, versionCode).apply();
    }

    /**
     * 获取版本信息
     */
    public static String getVersionCode() {
        // The version code is stored as a string and reads as "0" when nothing was saved.
        return getSettingsPrefs().getString(VERSION_CODE, "0");
    }

    /**
     * 设置引导页
     */
    public static void setGuideUsed(boolean used) {
        getSettingsPrefs().edit().putBoolean(GUIDE_USED, used).apply();
    }

    public static boolean isGuideUsed() {
        // Reads false until setGuideUsed(true) has been called.
        return getSettingsPrefs().getBoolean(GUIDE_USED, false);
    }

    /**
     * 保存用户地址简版
     */
    public static void setLocation(String addr) {
        getSettingsPrefs().edit().putString(GPS_LOCATION, addr).apply();
    }

    public static String getLocation() {
        return getSettingsPrefs().getString(GPS_LOCATION, "");
    }

    /**
     * 保存用户当前定位点
     */
    public static void setLocationPoint(double lat, double lag) {
        // Stored as one "lat,lag" string, so 30.5 and 114.3 become "30.5,114.3"; readers must
        // split on the comma.
        getSettingsPrefs().edit().putString(GPS_LOCATION_POINT, "" + lat + "," + lag).apply();
    }

    /**
     * 获取定位点
     */
    public static String getGpsLocationPoint(){
        // "0,0" when no point was saved, in the same format as setLocationPoint.
        return getSettingsPrefs().getString(GPS_LOCATION_POINT, "0,0");
    }

    /**
     * 保存广告
     */
    public static void setSplashADJson(String json) {
        getSettingsPrefs().edit().putString(SPLASH_AD_IMAGE, json).apply();
    }

    /**
     * 获取广告
     */
    public static String getSplashAdJson() {
        // Defaults to an empty JSON object, so the result is never null when nothing was saved.
        return getSettingsPrefs().getString(SPLASH_AD_IMAGE, "{}");
    }
}
