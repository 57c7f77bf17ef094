/*
 * Login result bean; Gson matches each field to its JSON key by exact name, so user_id and
 * usersession must keep that spelling.
 */
package com.alvedor.pcloud.component.net.bean;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;

/**
 * 登录返回的用户；usersession 为登录会话，userDetail 由 user/getinfo 填入
 */
public class User extends HttpResponse {

    private static final long serialVersionUID = 1L;

    public String user_id;
    public String usersession;
    public String name;
    public String username;
    public UserInfoBean userDetail;
}
