/*
 * Logs every JPush broadcast, then acts on it according to its action. Custom messages and
 * notification taps have their extra JSON parsed into a type and an id, which JumpUtils.toJump
 * uses to open a screen. Registration broadcasts get nothing beyond the log line. Notification
 * arrivals go to a separate overload that also takes the notification id.
 */
package com.alvedor.pcloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvedor.pcloud.ui.chat.activity.photovideo.takevideo.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		LogUtils.e("MyReceiver", "[MyReceiver] onReceive - "
				+ intent.getAction() + ", extras: " + bundle );

		// A registration broadcast matches this empty branch and gets no handling beyond the log
		// line above.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			if (bundle != null) {
				//处理自定义消息
				processCustomMessage(context, bundle);
			}
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			//处理接收到的推送 - 收到后但还未点击显示的消息
			if (bundle != null) {
				processCustomMessage(context, bundle, bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
			}
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			//处理点击通知栏，用户点击通知后触发
			if (bundle != null) {
				// A tapped notification goes through the same parsing as a custom message, so
				// tapping it opens the screen for its type.
				processCustomMessage(context, bundle);
			}
		}
	}

	// 自定义消息，extra键：type数据类型 id数据ID
	private void processCustomMessage(Context context, Bundle bundle) {
		if (bundle == null) return;
		String s = bundle.getString("cn.jpush.android.EXTRA");
		if (s == null) return;
		try {
			// A missing extra returns above; a malformed extra throws JSONException, which is
			// caught and logged, so no screen opens.
			JSONObject dat = new JSONObject(s);
			// optString returns an empty string for a missing key, so toJump never receives null,
			// and an absent type matches no branch and opens nothing.
			String type = dat.optString("type");
			String id = dat.optString("id");
			JumpUtils.toJump(context,type,id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void processCustomMessage(Context context, Bundle bundle, int notID) {
		if (bundle == null) return;

		bundle.getString("cn.jpush.android.EXTRA");
	}
}
