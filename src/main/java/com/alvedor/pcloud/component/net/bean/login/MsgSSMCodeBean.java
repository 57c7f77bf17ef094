/*
 * Result of sending an SMS verification code; Gson fills sid and msgid beside the inherited status
 * and msg.
 */
package com.alvedor.pcloud.component.net.bean.login;

import com.alvedor.pcloud.component.net.HttpResponse;

/**
 * 发送短信验证码的结果
 */
public class MsgSSMCodeBean extends HttpResponse {

    private static final long serialVersionUID = 1L;

    private String sid;
    private String msgid;

    public String getSid() { return sid; }
    public String getMsgid() { return msgid; }
}
