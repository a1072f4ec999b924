// Stand-in for Tencent's inter-call app list (com.tencent.ICLib), which is not available: there is
// no list to show, so showList logs and calls the ignore action.
package com.tencent.ICLib;

import android.content.Context;
import android.util.Log;

public class InterCallAgent {
	private static InterCallAgent s_instance;

	public static InterCallAgent sharedInstance(Context context) {
		if (s_instance == null)
			s_instance = new InterCallAgent();
		return s_instance;
	}

	public void prepareList(String appName) {
		Log.d("InterCallAgent", "prepareList " + appName);
	}

	public void showList(Context context, String appName, String uin, IgnoreAction action) {
		Log.d("InterCallAgent", "showList " + appName + " " + uin);
		action.ignoreAction();
	}
}
