/*
 * Adds no fields, so it carries only what HttpResponse itself declares.
 */
package com.alvedor.pcloud.component.net.bean.chat;

import com.alvedor.pcloud.component.net.HttpResponse;

public class UsersForRecentBean extends HttpResponse{
}
