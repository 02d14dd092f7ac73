/*
 * Robolectric tests drive PlatformTYDX through the public pay, setting CHARGE_POINT and
 * PaymentJoy.dxjson, then click the latest alert dialog's buttons. Each callback appends "code
 * resultString;" to results, so one string records every outcome in order.
 */
package com.obtalor.PaymentSdkV2.model;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.SmsManager;

import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.PaymentJoy;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

@RunWith(RobolectricTestRunner.class)
public class PlatformTYDXTest {

	private String results = "";

	private void pay(String chargePoint) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("CHARGE_POINT", chargePoint);
		new PlatformTYDX().pay(Robolectric.buildActivity(Activity.class).setup().get(), map, new PaymentCallback() {
			@Override
			public void onCallback(int code, String msg, String resultString) {
				results += code + " " + resultString + ";";
			}
		});
	}

	private void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the posted click handling before assertions read results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void paysWithTwoSms() {
		PaymentJoy.dxjson = "{\"price_1000\":{\"smsNumber\":\"10661\",\"smsCode\":\"A\",\"smsCount\":\"2\",\"smsNumber1\":\"10662\",\"smsCode1\":\"B\"}}";
		pay("2");
		click(BUTTON_POSITIVE);
		// Charge point 2 comes back with goods price 1000, matching the price_1000 entry.
		assertEquals("100 {\"chargeIndex\":2,\"goodsPrice\":1000};", results);
		// The last sent message is the second one, so smsCount "2" triggered it.
		TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10662 B", sms.getDestinationAddress() + " " + sms.getText());
	}

	@Test
	public void failsOrCancels() {
		String failed = "101 {\"chargeIndex\":1,\"goodsPrice\":600};";
		PaymentJoy.dxjson = null;
		pay("1");
		PaymentJoy.dxjson = "[]";
		pay("1");
		PaymentJoy.dxjson = "{\"price_1000\":{\"smsCode\":\"A\"}}";
		pay("1");
		pay("2");
		click(BUTTON_POSITIVE);
		pay("2");
		click(BUTTON_NEGATIVE);
		// Null, array and no-600-entry JSON each report 101 with index 1 and price 600; the entry
		// without smsNumber fails only on confirm, and cancel reports 102.
		assertEquals(failed + failed + failed + "101 null;102 null;", results);
	}
}
