/*
 * Helpers that encode a local file as one unbroken Base64 string, take the last path segment as a
 * file name, and hand a local file to another app through a content URI from the app's
 * FileProvider. The three static methods share no state. fileToBase64 returns an empty string and
 * getFileName returns its input unchanged when given null or empty input, and openFile shows a
 * toast instead of letting any exception escape.
 */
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
import java.io.InputStream;

/**
 * 文件工具：上传用的 Base64、文件名、用系统应用打开本地文件
 */
public class FileUtils {

    /**
     * 文件内容的 Base64（不换行）；读取失败返回空串
     */
    public static String fileToBase64(String path) {
        if (TextUtils.isEmpty(path)) return "";
        File file = new File(path);
        // The buffer is sized from the file length up front. A missing file reports length 0, so
        // opening the stream below throws FileNotFoundException, which is an IOException, and the
        // method returns an empty string.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            // A single read may return fewer bytes than asked for, so off advances until the
            // buffer is full or read returns 0 or -1; any bytes not read stay zero in the buffer.
            for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0; ) off += n;
        } catch (IOException e) {
            return "";
        }
        // NO_WRAP keeps the output on one line instead of inserting a newline every 76 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * 路径最后一段，如 /a/b/c.jpg 得 c.jpg
     */
    public static String getFileName(String path) {
        // Null and empty paths are returned as they are, without throwing.
        if (TextUtils.isEmpty(path)) return path;
        // lastIndexOf gives -1 when there is no slash, so +1 yields 0 and the whole string comes
        // back; a path ending in a slash yields an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 按扩展名的类型用系统应用打开文件；没有可打开的应用时提示
     */
    public static void openFile(Activity activity, String path) {
        if (activity == null || TextUtils.isEmpty(path)) return;
        try {
            File file = new File(path);
            // getUriForFile throws if the file lies outside the paths configured for the provider,
            // and that exception is handled by the catch below.
            Uri uri = FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), file);
            // Lowercasing before the MIME lookup lets a name such as Report.PDF resolve the same
            // as report.pdf.
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // An unknown extension gives a null type, so the wildcard lets any viewer be offered.
            intent.setDataAndType(uri, TextUtils.isEmpty(type) ? "*/*" : type);
            // Without this flag the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "打开文件"));
        } catch (Exception e) {
            // Any failure from building the URI or starting the chooser ends here as a short
            // toast.
            ToastUtil.shortToast(activity, "文件打开失败～");
        }
    }
}
