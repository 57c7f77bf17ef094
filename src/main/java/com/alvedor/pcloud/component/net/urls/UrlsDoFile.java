/*
 * Gives endpoint addresses for outgoing items under the writing prefix and incoming items under
 * the receipt prefix. Each address is formed by appending a fixed path to the current Urls base
 * URL.
 */
package com.alvedor.pcloud.component.net.urls;

import com.alvedor.pcloud.component.net.Urls;

/**
 * Description： 办文办件模块的URL
 */
public class UrlsDoFile {
    public static String getSendFileListUrl() {
        return Urls.getBaseUrl() + "writing/index";
    }

    public static String getAddSendFileUrl() {
        return Urls.getBaseUrl() + "writing/add";
    }

    /**
     * The path text is sent exactly as written and must match the server route; the getter name
     * has no effect on it.
     */
    public static String getSendFileCerUrl() {
        return Urls.getBaseUrl() + "writing/verivy";
    }

    public static String getSendFileCerSendFileUrl() {
        return Urls.getBaseUrl() + "writing/verivyup";
    }

    /**
     * The receipt routes mirror the writing ones for index and add, but this class offers no
     * verify routes for them.
     */
    public static String getReceiveFileListUrl() {
        return Urls.getBaseUrl() + "receipt/index";
    }

    public static String getAddReceiveFileUrl() {
        return Urls.getBaseUrl() + "receipt/add";
    }
}
