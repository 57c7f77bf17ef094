/*
 * Adds a single status_code string, filled from the JSON key of the same name, to whatever
 * HttpResponse already carries.
 */
package com.alvedor.pcloud.component.net.bean.login;

import com.alvedor.pcloud.component.net.HttpResponse;

/**
 * Description： 忘记密码发送短信的时候返回的实体类
 */
public class ForgetPasAccessSmsBean extends HttpResponse {
    /**
     * Fixed explicitly so Java serialization stays compatible when fields change.
     */
    private static final long serialVersionUID = -8516371341821686719L;

    String status_code;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }
}
