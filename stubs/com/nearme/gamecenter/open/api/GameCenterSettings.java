// Stand-in for the OPPO (NearMe) game center SDK's settings (com.nearme.gamecenter.open.api).
package com.nearme.gamecenter.open.api;

public abstract class GameCenterSettings {
	public static boolean isDebugModel = false;
	public static boolean isOritationPort = false;

	private String m_appKey;
	private String m_appSecret;

	public GameCenterSettings(String appKey, String appSecret) {
		m_appKey = appKey;
		m_appSecret = appSecret;
	}

	public abstract void onForceReLogin();

	public abstract void onForceUpgradeCancel();
}
