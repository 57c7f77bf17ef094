/*
 * Common base for response beans: Gson fills status and msg alongside each subclass's own fields.
 */
package com.alvedor.pcloud.component.net;

import java.io.Serializable;

/**
 * 接口返回的基础结构；status 为 "success" 表示成功
 */
public class HttpResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public String status;
    public String msg;
}
