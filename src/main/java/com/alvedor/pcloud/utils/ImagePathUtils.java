/*
 * Turns an image URI returned by a picker into a readable file path, and keeps the camera target
 * file and URI in a Bundle so they survive activity recreation. getRealPathFromUri tries three
 * routes in order: the path of a file URI, the MediaStore DATA column, and finally copying the
 * stream into the cache directory. The save and restore methods share the same two Bundle keys, so
 * they must be used as a pair.
 */
package com.alvedor.pcloud.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册返回的 Uri 转成文件路径
 */
public class ImagePathUtils {

    /**
     * file:// 直接取路径；content:// 先查媒体库的 _data 列，查不到则复制到缓存目录；失败返回 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        // A file URI already carries a filesystem path, so the content resolver is not touched.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Only the DATA column is queried. A missing row, a null value or any exception from the
        // query all fall through to the copy below.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
        } catch (Exception ignored) {
        }
        // The timestamp keeps file names distinct across picks; the .jpg suffix is fixed whatever
        // the source content is.
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream o = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read stops returning bytes, then returns the path of the
            // copy.
            for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 拍照前记下的照片文件和 Uri 存进 outState，页面重建后用 savedCameraPath / savedCameraUri 取回
     */
    public static void saveCameraShot(Bundle outState, File cameraSavePath, Uri uri) {
        // A null file is stored as a null string, so savedCameraPath gives null back.
        outState.putString("camera_save_path", cameraSavePath == null ? null : cameraSavePath.getPath());
        outState.putParcelable("camera_uri", uri);
    }

    public static File savedCameraPath(Bundle savedInstanceState) {
        // The key must match the one written by saveCameraShot; a missing key yields null and so a
        // null File.
        String path = savedInstanceState.getString("camera_save_path");
        return path == null ? null : new File(path);
    }

    public static Uri savedCameraUri(Bundle savedInstanceState) {
        // Returns null when no URI was saved under this key.
        return savedInstanceState.getParcelable("camera_uri");
    }
}
