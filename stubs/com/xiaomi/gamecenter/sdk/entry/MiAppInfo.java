// Stand-in for the Xiaomi game center SDK's app settings (com.xiaomi.gamecenter.sdk.entry).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	private int m_appId;
	private String m_appKey;
	private MiGameType m_appType;
	private PayMode m_payMode;
	private ScreenOrientation m_orientation;

	public void setAppId(int appId) {
		m_appId = appId;
	}

	public void setAppKey(String appKey) {
		m_appKey = appKey;
	}

	public void setAppType(MiGameType appType) {
		m_appType = appType;
	}

	public void setPayMode(PayMode payMode) {
		m_payMode = payMode;
	}

	public void setOrientation(ScreenOrientation orientation) {
		m_orientation = orientation;
	}

	@Override
	public String toString() {
		return "appId=" + m_appId + " appKey=" + m_appKey + " type=" + m_appType + " payMode=" + m_payMode
				+ " orientation=" + m_orientation;
	}
}
