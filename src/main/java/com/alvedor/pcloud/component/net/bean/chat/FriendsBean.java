/*
 * Response with a count and a list of user records, filled independently.
 */
package com.alvedor.pcloud.component.net.bean.chat;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

public class FriendsBean extends HttpResponse{
    public int count;
    public List<UserInfoBean> list;
}
