/* Stand-in for JMessage's ConversationType enum, written for this project from the app's calls. */
package cn.jpush.im.android.api.enums;

public enum ConversationType { single, group }
