// Stand-in for the InMobi ad tracker (com.inmobi.adtracker.androidsdk), which is not available:
// sends nothing, only logs.
package com.inmobi.adtracker.androidsdk;

import android.content.Context;
import android.util.Log;

public class IMAdTracker {
	private static IMAdTracker s_instance = new IMAdTracker();
	private String m_appId;

	public static IMAdTracker getInstance() {
		return s_instance;
	}

	public void init(Context context, String appId) {
		m_appId = appId;
		Log.d("IMAdTracker", "init " + appId);
	}

	public void reportAppDownloadGoal() {
		Log.d("IMAdTracker", "reportAppDownloadGoal " + m_appId);
	}
}
