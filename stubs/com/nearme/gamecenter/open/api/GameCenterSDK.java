// Stand-in for the OPPO (NearMe) game center SDK (com.nearme.gamecenter.open.api), which is not
// available. No accounts and nothing paid: a login and a payment answer onFailure at once; the
// game center, sprite and forum screens only log.
package com.nearme.gamecenter.open.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameCenterSDK {

	/** Set only by tests: the signed-in user as JSON with its access token, and whether a payment is paid. */
	public static String testUser = null;
	public static String testToken = "";
	public static boolean testPaid = false;

	private static GameCenterSDK s_instance;
	private GameCenterSettings m_settings;
	private Context m_context;

	public static void init(GameCenterSettings settings, Context context) {
		s_instance = new GameCenterSDK();
		s_instance.m_settings = settings;
		Log.d("GameCenterSDK", "init debug=" + GameCenterSettings.isDebugModel + " port=" + GameCenterSettings.isOritationPort);
	}

	public static void setmCurrentContext(Context context) {
		s_instance.m_context = context;
	}

	public static GameCenterSDK getInstance() {
		return s_instance;
	}

	public void doLogin(ApiCallback callback, Activity activity) {
		Log.d("GameCenterSDK", "doLogin");
		if (testUser != null)
			callback.onSuccess("", 0);
		else
			callback.onFailure("no account", -1);
	}

	public void doGetUserInfo(ApiCallback callback, Activity activity) {
		Log.d("GameCenterSDK", "doGetUserInfo");
		if (testUser != null)
			callback.onSuccess(testUser, 0);
		else
			callback.onFailure("no account", -1);
	}

	public String doGetAccessToken() {
		return testUser != null ? testToken : "";
	}

	public void doFixedKebiPayment(ApiCallback callback, FixedPayInfo info, Activity activity) {
		Log.d("GameCenterSDK", "doFixedKebiPayment " + info);
		if (testPaid)
			callback.onSuccess("paid", 0);
		else
			callback.onFailure("not paid", -1);
	}

	public void doShowGameCenter(Activity activity) {
		Log.d("GameCenterSDK", "doShowGameCenter");
	}

	public void doShowSprite(Activity activity) {
		Log.d("GameCenterSDK", "doShowSprite");
	}

	public void doDismissSprite(Activity activity) {
		Log.d("GameCenterSDK", "doDismissSprite");
	}

	public void doShowForum(Activity activity) {
		Log.d("GameCenterSDK", "doShowForum");
	}
}
