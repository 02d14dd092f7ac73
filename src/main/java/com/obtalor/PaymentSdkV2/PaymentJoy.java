/*
 * A single static string, shared by every caller in the process.
 */
package com.obtalor.PaymentSdkV2;

public class PaymentJoy {

	public static String dxjson;
}
