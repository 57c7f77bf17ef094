package com.alvedor.pcloud.common;

import com.alvedor.pcloud.ui.chat.JGApplication;

import com.alvedor.pcloud.db.UserManager;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

/**
 * Application：初始化登录用户、网络、推送和聊天
 */
public class App extends JGApplication {

    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        UserManager.get().init();
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
        JMessageClient.init(this);
    }
}
