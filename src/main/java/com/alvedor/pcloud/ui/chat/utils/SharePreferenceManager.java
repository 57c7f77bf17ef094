/*
 * Stores chat settings in a private SharedPreferences file named jchat_pref, reached through the
 * application instance, so callers pass no Context.
 */
package com.alvedor.pcloud.ui.chat.utils;

import android.content.Context;

import com.alvedor.pcloud.common.App;

/**
 * 聊天模块的本地设置
 */
public class SharePreferenceManager {

    private static final String PREF_NAME = "jchat_pref";
    private static final String CACHED_AVATAR_PATH = "cached_avatar_path";

    public static void setCachedAvatarPath(String path) {
        // apply writes in the background, so this returns before the value reaches disk.
        App.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(CACHED_AVATAR_PATH, path).apply();
    }
}
