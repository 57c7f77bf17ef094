/*
 * Keeps one shared instance, created when the class loads, through which a user info and a bitmap
 * are handed between callers; values persist until overwritten.
 */
package com.alvedor.pcloud.ui.chat.entity;

import android.graphics.Bitmap;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * 搜索到的好友信息，供验证页面（VerificationActivity）读取
 */
public class JmuiInfoModel {

    private static JmuiInfoModel mInstance = new JmuiInfoModel();

    public UserInfo friendInfo;
    private Bitmap bitmap;

    public static JmuiInfoModel getInstance() {
        return mInstance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
