/*
 * Response carrying a single is_friend value, kept as raw text.
 */
package com.alvedor.pcloud.component.net.bean.chat;

import com.alvedor.pcloud.component.net.HttpResponse;

public class IsMyFriendBean extends HttpResponse{
    public String is_friend;
}
