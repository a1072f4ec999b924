// Stand-in for the Adjust SDK's entry point (an ad-attribution service shipped only as an
// AAR): sends nothing, logs the start and each tracked event.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

	private static final String TAG = "Adjust";

	public static void onCreate(AdjustConfig config) {
		Log.i(TAG, "onCreate app token " + config.appToken + " environment " + config.environment);
	}

	public static void trackEvent(AdjustEvent event) {
		Log.i(TAG, "trackEvent " + event.eventToken);
	}
}
