/* Stand-in for JMessage's MessageDirect enum: whether the current user sent or received a message. */
package cn.jpush.im.android.api.enums;

public enum MessageDirect { send, receive }
