/*
 * Stand-in for the DPay SDK (com.bodong.dpaysdk), which can't be had. There are no accounts and
 * nothing is paid: a login only closes the SDK's screen (exit listener; no user), a recharge
 * finishes unpaid, the user centre only logs. Settings are kept as given.
 */
package com.bodong.dpaysdk;

import android.content.Context;
import android.util.Log;

import com.bodong.dpaysdk.entity.DPayRechargeOrder;
import com.bodong.dpaysdk.listener.DPayLoginListener;
import com.bodong.dpaysdk.listener.DPayRechargeListener;
import com.bodong.dpaysdk.listener.DPaySDKExitListener;
import com.bodong.dpaysdk.listener.DPaySwitchAccountListener;

import java.util.UUID;

public class DPayManager {
	/** Set only by tests: the user a login signs in (name null: login fails), and whether a recharge is paid. */
	public static long testUserId = 0;
	public static String testUserName = null;
	public static boolean testPaid = false;

	private static Context sContext;
	private static String sAppId;
	private static String sAppKey;
	private static int sOrientation;
	private static boolean sNavigationBar;
	private static DPayLoginListener sLoginListener;
	private static DPaySDKExitListener sExitListener;
	private static DPaySwitchAccountListener sSwitchListener;
	private static DPayRechargeListener sRechargeListener;
	private static long sUserId = 0;
	private static String sUserName = "";
	private static String sSessionId = "";

	public static void init(Context context) {
		sContext = context;
		sUserId = 0;
		sUserName = "";
		sSessionId = "";
	}

	public static void setAppId(String appId) {
		sAppId = appId;
	}

	public static void setAppKey(String appKey) {
		sAppKey = appKey;
	}

	public static void setRequestedOrientation(int orientation) {
		sOrientation = orientation;
	}

	public static void setNavigationBarEnabled(boolean enabled) {
		sNavigationBar = enabled;
	}

	public static void setLoginListener(DPayLoginListener listener) {
		sLoginListener = listener;
	}

	public static void setSDKExitListener(DPaySDKExitListener listener) {
		sExitListener = listener;
	}

	public static void setSwitchAccountListener(DPaySwitchAccountListener listener) {
		sSwitchListener = listener;
	}

	public static void setRechargeListener(DPayRechargeListener listener) {
		sRechargeListener = listener;
	}

	public static void login(Context context) {
		if (testUserName == null) {
			Log.d("dpay", "login: no account");
			sExitListener.onExit();
			return;
		}
		sUserId = testUserId;
		sUserName = testUserName;
		sSessionId = UUID.randomUUID().toString();
		sLoginListener.onLogin();
	}

	public static boolean isUserLoggedIn() {
		return sSessionId.length() > 0;
	}

	public static long getUserId() {
		return sUserId;
	}

	public static String getUserName() {
		return sUserName;
	}

	public static String getSessionId() {
		return sSessionId;
	}

	public static void startRechargeActivity(Context context, String orderId, String extra, int amount) {
		Log.d("dpay", "recharge " + amount + ", order " + orderId + " (" + extra + ")");
		DPayRechargeOrder order = new DPayRechargeOrder();
		order.uRechargeId = orderId;
		order.extra = extra;
		order.amount = amount;
		if (testPaid) {
			order.status = 1;
			order.rechargeId = UUID.randomUUID().toString();
			sRechargeListener.onRechargeSubmitted(order);
		}
		sRechargeListener.onRechargeFinished(order);
	}

	public static void startUserCenterActivity(Context context) {
		Log.d("dpay", "user centre");
	}
}
