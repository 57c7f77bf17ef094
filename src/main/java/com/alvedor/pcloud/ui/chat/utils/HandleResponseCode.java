/*
 * Turns a chat SDK status code into a short Chinese toast message and shows it, optionally
 * centered. Status 0 counts as success and shows nothing.
 */
package com.alvedor.pcloud.ui.chat.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 把聊天 SDK 的错误码转成提示
 */
public class HandleResponseCode {

    public static void onHandle(Context context, int status, boolean isCenter) {
        String msg;
        switch (status) {
            case 0:
                return;
            case 800001:
                msg = "未登录聊天服务，请重新登录";
                break;
            case 800003:
                msg = "群组不存在";
                break;
            case 800004:
                msg = "您不是该群成员";
                break;
            case 810007:
                msg = "不能添加自己";
                break;
            // Unlisted codes show a generic failure text with the raw number appended, so the code
            // stays visible to the user.
            default:
                msg = "操作失败，错误码：" + status;
                break;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Without isCenter, the toast keeps the system's default position.
        if (isCenter) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
