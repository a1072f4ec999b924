// Stand-in for Tencent MTA analytics settings (com.tencent.stat), which are not available: kept as
// given for StatService's log lines.
package com.tencent.stat;

public class StatConfig {
	static String s_appKey;
	static String s_installChannel;
	static StatReportStrategy s_strategy;
	static boolean s_autoExceptionCaught;

	public static void setAppKey(String appKey) {
		s_appKey = appKey;
	}

	public static void setInstallChannel(String channel) {
		s_installChannel = channel;
	}

	public static void setStatSendStrategy(StatReportStrategy strategy) {
		s_strategy = strategy;
	}

	public static void setAutoExceptionCaught(boolean caught) {
		s_autoExceptionCaught = caught;
	}
}
