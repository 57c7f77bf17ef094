/*
 * Loads an image source into an ImageView with Glide, centre-cropped and cached on disk for both
 * original and transformed data. The four methods differ only in circular cropping and in the
 * placeholder and error image. The first two use a flat colour, and the avatar pair use a head
 * icon.
 */
package com.alvedor.pcloud.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alvedor.pcloud.R;

public class ImageLoaderUtils {


    /**
     * icon_url goes to Glide's load unchanged, so any model type Glide accepts can be passed.
     */
    public static void loadImageCommon(Context context, Object icon_url, ImageView imageView){
        // The same colour stands in while loading and after a failed load.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_F0F0F0)
                .error(R.color.color_F0F0F0)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(icon_url).apply(options).into(imageView);
    }

    public static void loadCircleImageCommon(Context context, Object icon_url, ImageView imageView){
        // circleCrop runs after centerCrop, clipping the square crop to a circle.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.color.color_F0F0F0)
                .error(R.color.color_F0F0F0)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(icon_url).apply(options).into(imageView);
    }

    public static void loadAvatarManCommon(Context context, Object icon_url, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.jmui_head_icon_man)
                .error(R.drawable.jmui_head_icon_man)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(icon_url).apply(options).into(imageView);
    }


    /**
     * Same as the man variant, differing only in the fallback icon.
     */
    public static void loadAvatarWomanCommon(Context context, Object icon_url, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.jmui_head_icon_woman)
                .error(R.drawable.jmui_head_icon_woman)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(icon_url).apply(options).into(imageView);
    }




}
