// Stand-in for Tencent MTA analytics' game user record (com.tencent.stat).
package com.tencent.stat;

public class StatGameUser {
	private String m_worldName;
	private String m_account;
	private String m_level;

	public void setWorldName(String worldName) {
		m_worldName = worldName;
	}

	public void setAccount(String account) {
		m_account = account;
	}

	public void setLevel(String level) {
		m_level = level;
	}

	@Override
	public String toString() {
		return "world=" + m_worldName + " account=" + m_account + " level=" + m_level;
	}
}
