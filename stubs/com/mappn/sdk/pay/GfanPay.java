/*
 * Stand-in for the Gfan pay SDK (com.mappn.sdk.pay), which can't be had. Nothing is paid: a pay
 * answers onError at once (no user here).
 */
package com.mappn.sdk.pay;

import android.content.Context;
import android.util.Log;

import com.mappn.sdk.pay.model.Order;

public class GfanPay {
	/** Set only by tests: whether a pay is paid. */
	public static boolean testPaid = false;

	private static GfanPay sInstance;

	public static GfanPay getInstance(Context context) {
		if (sInstance == null)
			sInstance = new GfanPay();
		return sInstance;
	}

	public void init() {
		Log.d("gfan", "init");
	}

	public void pay(Order order, GfanPayCallback callback) {
		Log.d("gfan", "pay " + order);
		if (testPaid)
			callback.onSuccess(null, order);
		else
			callback.onError(null);
	}
}
