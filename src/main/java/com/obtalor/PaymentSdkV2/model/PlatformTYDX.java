/*
 * Sends a payment for a charge point through an SMS dialog and reports the outcome to the caller.
 * pay() reads the charge point from the payment map, finds its price, then looks up a price-keyed
 * entry in the shared PaymentJoy.dxjson configuration. The entry's SMS fields go to a
 * tydxpayDialog, whose result codes are passed on to the PaymentCallback. Codes are 100 for
 * success, 101 for failure and 102 for cancel.
 */
package com.obtalor.PaymentSdkV2.model;

import android.content.Context;
import android.widget.Toast;

import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.PaymentJoy;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformTYDX extends PlatformAdapter {

	@Override
	public void onCreate(final PaymentCallback callback) {
				
		
	}
	public static void attachBaseContextOfApplication(Context base) {

	}
	@Override
	protected void pay(final PaymentCallback callback) {
		// All work runs on the UI thread because it shows Toasts and a dialog.
		getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run() {	
				final   String chargeIndex = getPaymentMap().get("CHARGE_POINT");
				final   String price = getChargePrice(getActivity(), chargeIndex);
				
				FALog.e("dxjson="+PaymentJoy.dxjson);
				// A null config or the literal "[]" counts as no configuration, so the payment
				// fails with code 101 before any parsing.
				if(PaymentJoy.dxjson==null||PaymentJoy.dxjson.equals("[]")){
					Toast.makeText(getActivity(), "该计费点暂时开放", Toast.LENGTH_LONG).show();
					callback.onCallback(101,
							"支付失败",
							"{\"chargeIndex\":" + chargeIndex + ",\"goodsPrice\":" + price + "}");
					return;
				}
		    	try {
	    	    	JSONObject o = new JSONObject(PaymentJoy.dxjson);
	    	    	// The lookup key is "price_" plus the price string, e.g. price "200" reads the
	    	    	// object under "price_200".
	    	    	JSONObject  smsInfo = o.optJSONObject("price_"+price);
	       	    	
		    		if(smsInfo==null||smsInfo.equals("")){
		    			Toast.makeText(getActivity(), "该计费点暂时开放", Toast.LENGTH_LONG).show();
		    			callback.onCallback(101,
								"支付失败",
								"{\"chargeIndex\":" + chargeIndex + ",\"goodsPrice\":" + price + "}");
		    			return; 
		    		}
		    		// optString gives "" for absent keys, so map values are never null.
		    		String  smsNumber = smsInfo.optString("smsNumber");
		    		String  smsCode = smsInfo.optString("smsCode");
		    		String  smsCount = smsInfo.optString("smsCount");
		    		String  smsCode1 = smsInfo.optString("smsCode1");
		    		String  smsNumber1 = smsInfo.optString("smsNumber1");
		    		HashMap<String, String> map = new HashMap<String, String>();
		        	map.put("chargeIndex", chargeIndex);
					map.put("smsNumber", smsNumber);
					map.put("smsCode", smsCode);
					map.put("smsNumber1", smsNumber1);
					map.put("smsCode1", smsCode1);
		        	map.put("smsPrice", price);
		        	map.put("smsCount", smsCount);
		        	
		        	tydxpayDialog dialog = new tydxpayDialog(
		        			getActivity(),  map,
		        			new tydxpayDialog.Callback() {

		        				@Override
		        				public void onCallback(int code, String msg, String resultString) {
		        					// Only success returns the chargeIndex/price JSON. Cancel and
		        					// failure pass null, and any other code sends no callback.
		        					switch (code) {
		        					case 100:
		        						Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_LONG).show();
		        						callback.onCallback(100,
		        								"支付成功",
		        								"{\"chargeIndex\":" + chargeIndex + ",\"goodsPrice\":" + price + "}");
		        						break;
		        					case 102:
		        						callback.onCallback(102,
		        								"支付取消",
		        								null);
		        						break;
		        					case 101:
		        						callback.onCallback(101,
		        								"支付失败",
		        								null);
		        						break;
		        					}
		        				}
		        			}
		        	);
		        	dialog.show();
	    			
		       		
		    	} catch (JSONException e) {
		    		e.printStackTrace();
		    		Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_LONG).show();
		    		callback.onCallback(101,
							"支付失败",
							"{\"chargeIndex\":" + chargeIndex + ",\"goodsPrice\":" + price + "}");
		    		return;
		    	}

				

				

			}

		});
	}

	/**
	 * Application-level hook that does nothing here.
	 */
	public static void onCreateOfApplication(Context app) {

	}
   




}
