/*
 * Connects the banner library's image-loading hook to ImageLoaderUtils, passing the context, image
 * source and target view unchanged.
 */
package com.alvedor.pcloud.widget.bannerimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.alvedor.pcloud.utils.ImageLoaderUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoaderUtils.loadImageCommon(context, path, imageView);
    }
}
