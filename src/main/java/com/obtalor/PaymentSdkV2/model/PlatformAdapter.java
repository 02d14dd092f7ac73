/*
 * Base for payment platforms: the public pay stores the activity and parameter map, then calls the
 * subclass's pay(callback), which reads them back through the getters.
 */
package com.obtalor.PaymentSdkV2.model;

import android.app.Activity;
import android.content.Context;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;

import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONObject;

public abstract class PlatformAdapter {

	private Activity activity;
	private HashMap<String, String> paymentMap;

	public abstract void onCreate(PaymentCallback callback);

	protected abstract void pay(PaymentCallback callback);

	public void pay(Activity activity, HashMap<String, String> paymentMap, PaymentCallback callback) {
		this.activity = activity;
		this.paymentMap = paymentMap;
		pay(callback);
	}

	public Activity getActivity() {
		return activity;
	}

	public HashMap<String, String> getPaymentMap() {
		return paymentMap;
	}

	public String getChargePrice(Context context, String chargeIndex) {
		try (Scanner s = new Scanner(context.getAssets().open("charge.json"), "UTF-8")) {
			// The "\\A" delimiter makes next() return the whole asset; optString gives null for a
			// missing key, and any read or parse error also returns null.
			return new JSONObject(s.useDelimiter("\\A").next()).optString(chargeIndex, null);
		} catch (Exception e) {
			FALog.e(e.toString());
			return null;
		}
	}
}
