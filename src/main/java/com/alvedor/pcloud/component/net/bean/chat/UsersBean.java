/*
 * Response whose only own field is a list of user records.
 */
package com.alvedor.pcloud.component.net.bean.chat;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

public class UsersBean extends HttpResponse{

    public List<UserInfoBean> list;
}
