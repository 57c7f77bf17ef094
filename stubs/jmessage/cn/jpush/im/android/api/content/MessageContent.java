/* Stand-in for JMessage's MessageContent: the body of a message, written for this project. */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {
    public abstract ContentType getContentType();
}
