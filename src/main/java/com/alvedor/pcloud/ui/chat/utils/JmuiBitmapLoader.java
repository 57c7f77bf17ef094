/*
 * Decodes an image file at reduced size. A bounds-only pass reads the dimensions, then the real
 * decode uses the largest power-of-two sample that keeps both sides at least the target size.
 */
package com.alvedor.pcloud.ui.chat.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按目标尺寸缩小采样读取本地图片
 */
public class JmuiBitmapLoader {

    public static Bitmap getBitmapFromFile(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // A 4000x3000 image with target 1000x700 goes to sample 2, then 4 (1000x750), and stops
        // before 8.
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
