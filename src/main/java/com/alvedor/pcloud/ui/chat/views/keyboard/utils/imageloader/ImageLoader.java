/*
 * Dispatches an image address by scheme to file or assets hooks, which are empty here, so a
 * subclass must override them for anything to load. Every other scheme, http and unknown ones
 * included, is ignored.
 */
package com.alvedor.pcloud.ui.chat.views.keyboard.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.IOException;

/**
 * 按 scheme 分派到 displayImageFromFile / displayImageFromAssets，子类负责真正的加载
 */
public class ImageLoader implements ImageBase {

    protected final Context context;

    public ImageLoader(Context context) {
        // Keeps the application context, not the one passed in, so a long-held loader does not
        // retain an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void displayImage(String uriStr, ImageView imageView) throws IOException {
        switch (Scheme.ofUri(uriStr)) {
            case FILE:
                // The full address, prefix included, is passed on; Scheme.crop can strip it.
                displayImageFromFile(uriStr, imageView);
                break;
            case ASSETS:
                displayImageFromAssets(uriStr, imageView);
                break;
            default:
                break;
        }
    }

    protected void displayImageFromFile(String imageUri, ImageView imageView) throws IOException {
    }

    protected void displayImageFromAssets(String imageUri, ImageView imageView) throws IOException {
    }
}
