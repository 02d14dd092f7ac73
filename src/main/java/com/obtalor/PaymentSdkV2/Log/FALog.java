/*
 * Writes error messages to Android's log under one fixed tag.
 */
package com.obtalor.PaymentSdkV2.Log;

import android.util.Log;

public class FALog {

	public static void e(String msg) {
		Log.e("FALog", msg);
	}
}
