package com.alvedor.pcloud.ui.chat.imagepicker.util;

import android.content.Context;

/**
 * FileProvider 的 authority（与 AndroidManifest 中的 provider 一致）
 */
public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
