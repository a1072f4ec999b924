// Stand-in for Tencent MTA analytics (com.tencent.stat), which is not available: sends nothing,
// only logs each event with the settings of StatConfig.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {

	public static void trackCustomEvent(Context context, String event, String args) {
		Log.d("StatService", "trackCustomEvent " + event + " key=" + StatConfig.s_appKey + " channel="
				+ StatConfig.s_installChannel + " strategy=" + StatConfig.s_strategy + " exceptions="
				+ StatConfig.s_autoExceptionCaught);
	}

	public static void reportQQ(Context context, String qq) {
		Log.d("StatService", "reportQQ " + qq);
	}

	public static void reportGameUser(Context context, StatGameUser user) {
		Log.d("StatService", "reportGameUser " + user);
	}
}
