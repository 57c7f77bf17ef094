/*
 * Declares loading an image from an address into an ImageView, and provides Scheme, which
 * classifies an address by its prefix and strips that prefix. Matching ignores case, and UNKNOWN
 * stands for no match.
 */
package com.alvedor.pcloud.ui.chat.views.keyboard.utils.imageloader;

import android.widget.ImageView;

import java.io.IOException;
import java.util.Locale;

/**
 * 按地址的 scheme（file://、assets:// ...）显示图片
 */
public interface ImageBase {

    void displayImage(String uriStr, ImageView imageView) throws IOException;

    enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private final String scheme;
        private final String uriPrefix;

        Scheme(String scheme) {
            this.scheme = scheme;
            uriPrefix = scheme + "://";
        }

        /**
         * 地址所属的 scheme，没有匹配时为 UNKNOWN
         */
        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s != UNKNOWN && s.belongsTo(uri)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }

        private boolean belongsTo(String uri) {
            return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
        }

        /**
         * 去掉本 scheme 的前缀，如 file:///sdcard/a.png 得到 /sdcard/a.png
         */
        public String crop(String uri) {
            if (!belongsTo(uri)) {
                throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
            }
            return uri.substring(uriPrefix.length());
        }

        /**
         * 去掉任意 scheme 的前缀
         */
        public static String cropScheme(String uri) {
            Scheme s = ofUri(uri);
            // Never throws: unknown addresses come back unchanged, and null comes back as null.
            return s == UNKNOWN ? uri : s.crop(uri);
        }
    }
}
