package com.alvedor.pcloud.ui.chat.imagepicker.util;

import android.content.Context;

/**
 * FileProvider 的 authority
 */
public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
