package com.alvedor.pcloud.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.alvedor.pcloud.ui.chat.imagepicker.util.ProviderUtil;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 读取本地文件并转为 Base64 字符串；读取失败时返回空串
     */
    public static String fileToBase64(String path) {
        File file = new File(path == null ? "" : path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0; ) off += n;
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 按扩展名的类型用系统应用打开文件；没有可打开的应用时提示
     */
    public static void openFile(Activity activity, String path) {
        if (activity == null || TextUtils.isEmpty(path)) return;
        try {
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), file);
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, TextUtils.isEmpty(type) ? "*/*" : type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "打开文件"));
        } catch (Exception e) {
            ToastUtil.shortToast(activity, "文件打开失败～");
        }
    }
}
