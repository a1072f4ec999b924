// Stand-in for the Xiaomi game center SDK (com.xiaomi.gamecenter.sdk), which is not available.
// No accounts and nothing paid: a login fails, a payment fails, a logout answers -104.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

public class MiCommplatform {

	/** Set only by tests: the account a login answers with, and whether a payment is paid. */
	public static MiAccountInfo testAccount = null;
	public static boolean testPaid = false;

	private static MiCommplatform s_instance = new MiCommplatform();
	private MiAppInfo m_appInfo;

	public static void Init(Context context, MiAppInfo appInfo) {
		s_instance.m_appInfo = appInfo;
		Log.d("MiCommplatform", "Init " + appInfo);
	}

	public static MiCommplatform getInstance() {
		return s_instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		Log.d("MiCommplatform", "miLogin");
		if (testAccount != null)
			listener.finishLoginProcess(0, testAccount);
		else
			listener.finishLoginProcess(-1, null);
	}

	public void miLogout(OnLoginProcessListener listener) {
		Log.d("MiCommplatform", "miLogout");
		listener.finishLoginProcess(-104, null);
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline info, OnPayProcessListener listener) {
		Log.d("MiCommplatform", "miUniPayOnline " + info);
		listener.finishPayProcess(testPaid ? 0 : -1);
	}
}
