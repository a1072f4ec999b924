/*
 * Stand-in for the Duoku platform SDK (com.duoku.platform), which can't be had. There are no
 * accounts and nothing is paid: a login answers the failure code at once, the charge centre
 * closes with no order to check, a logout calls the logout listener, the account screen only logs.
 */
package com.duoku.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.entry.DkBaseUserInfo;

public class DkPlatform {
	private static final int LOGIN_OK = 1021;
	private static final int LOGIN_FAILED = 1022;

	/** Set only by tests: the user a login signs in (null: login fails), and whether a charge is paid. */
	public static DkBaseUserInfo testUser = null;
	public static boolean testPaid = false;

	private static DkPlatform sInstance;
	private DkPlatformSettings mSettings;
	private int mOrientation;
	private DkProCallbackListener.OnUserLogoutLister mLogoutListener;
	private DkBaseUserInfo mUser = null;

	public static DkPlatform getInstance() {
		if (sInstance == null)
			sInstance = new DkPlatform();
		return sInstance;
	}

	public void init(Context context, DkPlatformSettings settings) {
		mSettings = settings;
		mUser = null;
	}

	public void dkSetScreenOrientation(int orientation) {
		mOrientation = orientation;
	}

	public void dkSetOnUserLogoutListener(DkProCallbackListener.OnUserLogoutLister listener) {
		mLogoutListener = listener;
	}

	public void dkLogin(Activity activity, DkProCallbackListener.OnLoginProcessListener listener) {
		mUser = testUser;
		listener.onLoginProcess(mUser == null ? LOGIN_FAILED : LOGIN_OK);
	}

	public void dkLogout(Activity activity) {
		mUser = null;
		mLogoutListener.onUserLogout();
	}

	public boolean dkIsLogined() {
		return mUser != null;
	}

	public DkBaseUserInfo dkGetMyBaseInfo(Activity activity) {
		return mUser;
	}

	public void dkUniPayForCoin(Activity activity, int ratio, String coinName, String orderid, int amount,
			String desc, DkProCallbackListener.OnExitChargeCenterListener listener) {
		Log.d("duoku", "pay " + amount + " at " + ratio + " " + coinName + ", order " + orderid + " (" + desc + ")");
		listener.doOrderCheck(testPaid, orderid);
	}

	public void dkAccountManager(Activity activity) {
		Log.d("duoku", "account centre");
	}
}
