/*
 * Non-cancelable confirmation dialog for an SMS charge: confirming sends one or two text messages
 * from the map's number and code entries and reports 100, any exception reports 101 with its
 * message, and cancelling reports 102.
 */
package com.obtalor.PaymentSdkV2.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.telephony.SmsManager;

import java.util.HashMap;

public class tydxpayDialog extends AlertDialog {

	public interface Callback {
		void onCallback(int code, String msg, String resultString);
	}

	public tydxpayDialog(Activity activity, final HashMap<String, String> map, final Callback callback) {
		super(activity);
		setMessage("确认支付" + map.get("smsPrice") + "分？");
		setCancelable(false);
		setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					SmsManager sms = SmsManager.getDefault();
					sms.sendTextMessage(map.get("smsNumber"), null, map.get("smsCode"), null, null);
					// A second message goes to smsNumber1 with smsCode1 only when smsCount is
					// exactly "2"; any other value, null included, sends just one.
					if ("2".equals(map.get("smsCount"))) {
						sms.sendTextMessage(map.get("smsNumber1"), null, map.get("smsCode1"), null, null);
					}
					callback.onCallback(100, "支付成功", null);
				} catch (Exception e) {
					callback.onCallback(101, "支付失败", e.getMessage());
				}
			}
		});
		setButton(BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callback.onCallback(102, "支付取消", null);
			}
		});
	}
}
