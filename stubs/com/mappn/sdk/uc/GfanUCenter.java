/*
 * Stand-in for the Gfan user centre SDK (com.mappn.sdk.uc), which can't be had. There are no
 * accounts: a login answers onError at once, a logout only logs.
 */
package com.mappn.sdk.uc;

import android.app.Activity;
import android.util.Log;

public class GfanUCenter {
	private static final int TAG_LOGIN = 0;

	/** Set only by tests: the user a login signs in (null: login fails). */
	public static User testUser = null;

	public static void login(Activity activity, GfanUCCallback callback) {
		if (testUser == null)
			callback.onError(TAG_LOGIN);
		else
			callback.onSuccess(testUser, TAG_LOGIN);
	}

	public static void logout(Activity activity) {
		Log.d("gfan", "logout");
	}
}
