/*
 * Stand-in for the Lenovo game login SDK (com.lenovo.lsf.open), which can't be had. There are no
 * accounts: a quick login answers onFinished(false, ...) at once; exit only logs.
 */
package com.lenovo.lsf.open;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class LenovoGameSdk {
	/** Set only by tests: the token a login signs in with (null: login fails). */
	public static String testToken = null;

	public interface OnAuthenListener {
		void onFinished(boolean ret, String data);
	}

	public static void quickLogin(Context context, OnAuthenListener listener, Bundle options) {
		Log.d("lenovo", "quickLogin " + options);
		if (testToken == null)
			listener.onFinished(false, "no account");
		else
			listener.onFinished(true, testToken);
	}

	public static void exit() {
		Log.d("lenovo", "exit");
	}
}
