/*
 * Application subclass that, on process start, stores itself as a static instance and then
 * initialises the utility library, the saved login user, OkGo networking, JPush and JMessage in
 * that order, finishing with Glide's view tag id.
 */
package com.alvedor.pcloud.common;

import com.alvedor.pcloud.ui.chat.JGApplication;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.UserManager;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.target.ViewTarget;
import com.lzy.okgo.OkGo;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

/**
 * Application：初始化登录用户、网络、推送和聊天
 */
public class App extends JGApplication {

    private static App sInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the inits below, so anything they run that calls getInstance() already
        // sees this object.
        sInstance = this;
        Utils.init(this);
        UserManager.get().init();
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
        JMessageClient.init(this);
        // Glide 把请求存在这个 id 下，页面仍可用 setTag 保存图片路径；同一进程只能设置一次
        try {
            ViewTarget.setTagId(R.id.glide_custom_view_target_tag);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
