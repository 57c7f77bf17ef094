/*
 * Carries one string, the next number for a document prefix, read through getData.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend.mode;

import com.alvedor.pcloud.component.net.HttpResponse;

/**
 * 发文代字的下一个赋号编码
 */
public class HeadCountResponse extends HttpResponse {

    private String data;

    public String getData() {
        return data;
    }
}
