/*
 * Stand-in for the Lenovo pay SDK (com.lenovo.mpay), which can't be had. Nothing is paid: a pay
 * answers the cancelled code at once, with no sign.
 */
package com.lenovo.mpay.ifmgr;

import android.app.Activity;
import android.util.Log;

public class SDKApi {
	private static final int PAY_OK = 1001;
	private static final int PAY_CANCELLED = 1003;

	/** Set only by tests: whether a pay is paid (it then answers the signed request as its sign). */
	public static boolean testPaid = false;

	private static int sMode;
	private static String sAppId;

	public static void init(Activity activity, int mode, String appId) {
		sMode = mode;
		sAppId = appId;
	}

	public static void preGettingData(Activity activity, String appId) {
		Log.d("lenovo", "preGettingData " + appId);
	}

	public static void startPay(Activity activity, String params, IPayResultCallback callback) {
		Log.d("lenovo", "pay " + params);
		if (testPaid)
			callback.onPayResult(PAY_OK, params, "paid");
		else
			callback.onPayResult(PAY_CANCELLED, null, "cancelled");
	}
}
