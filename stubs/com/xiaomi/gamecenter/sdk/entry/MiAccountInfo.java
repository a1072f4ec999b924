// Stand-in for the Xiaomi game center SDK's signed-in account (com.xiaomi.gamecenter.sdk.entry).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
	private long m_uid;
	private String m_nikename;
	private String m_sessionId;

	public MiAccountInfo(long uid, String nikename, String sessionId) {
		m_uid = uid;
		m_nikename = nikename;
		m_sessionId = sessionId;
	}

	public long getUid() {
		return m_uid;
	}

	public String getNikename() {
		return m_nikename;
	}

	public String getSessionId() {
		return m_sessionId;
	}
}
