// Stand-in for the Xiaomi game center SDK's online order (com.xiaomi.gamecenter.sdk.entry).
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOnline {
	private String m_cpOrderId;
	private String m_cpUserInfo;
	private int m_miBi;

	public void setCpOrderId(String cpOrderId) {
		m_cpOrderId = cpOrderId;
	}

	public void setCpUserInfo(String cpUserInfo) {
		m_cpUserInfo = cpUserInfo;
	}

	public void setMiBi(int miBi) {
		m_miBi = miBi;
	}

	@Override
	public String toString() {
		return "miBi=" + m_miBi + " cpUserInfo=" + m_cpUserInfo + " cpOrderId=" + m_cpOrderId;
	}
}
