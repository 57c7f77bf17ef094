/* Stand-in for JMessage's ContentType enum (only text messages exist in this stand-in). */
package cn.jpush.im.android.api.enums;

public enum ContentType { text }
